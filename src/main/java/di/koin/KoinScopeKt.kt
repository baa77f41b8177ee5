/*
 * Picks the Koin scope for an Android component: its own scope if it has one, otherwise the root
 * scope of its Koin instance or of the global Koin context. The global branch throws if Koin has
 * not been started.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di.koin

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

fun ComponentCallbacks.resolveScope(): Scope {
    // The scope-component cases are checked before plain KoinComponent, so a component's own scope
    // takes priority.
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> (GlobalContext.getOrNull() ?: error("KoinApplication has not been started")).scopeRegistry.rootScope
    }
}

// The call form the activities and fragments use.
@JvmName("resolveScopeOf")
fun resolveScope(callbacks: ComponentCallbacks): Scope = callbacks.resolveScope()
