/*
 * Substitution that maps every key except an ErrorType to null. An ErrorType yields its own
 * projection, and a star projection is rebuilt as a TypeProjectionImpl of the same type with
 * argument 3.
 */
package app.types

import core.TypeKey
import core.TypeProjection
import core.TypeProjectionImpl
import core.TypeSubstitution
import inference.ErrorType

internal class ProjectionSubstitutor : TypeSubstitution() {
    override fun get(key: TypeKey): TypeProjection? {
        return if (key !is ErrorType) null else if (key.projection.isStarProjection) TypeProjectionImpl(key.projection.type, 3) else key.projection
    }

}
