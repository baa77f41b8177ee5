package di.koin

import android.content.ComponentCallbacks
import androidscope.ScopeComponent
import component.ScopeHolder
import component.ScopeOwner
import global.KoinGlobal
import scopes.Scope

/**
 * Component scopes come first; holders use their own root scope, and everything else uses global
 * Koin, which must already be started.
 */
fun ComponentCallbacks.resolveScope(): Scope {
    return when (this) {
        is ScopeComponent -> scope
        is ScopeOwner -> scope
        is ScopeHolder -> getKoinApplication().scopeRegistry.rootScope
        else -> (KoinGlobal.koinApp ?: error("KoinApplication has not been started")).scopeRegistry.rootScope
    }
}
