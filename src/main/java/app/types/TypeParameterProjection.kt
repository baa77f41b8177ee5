/*
 * Immutable holder pairing a type parameter descriptor with the in and out types given for it.
 */
package app.types

import core.KotlinType
import descriptors.TypeParameterDescriptor

class TypeParameterProjection constructor(typeParameter: TypeParameterDescriptor, inProjection: KotlinType, outProjection: KotlinType) {
    val typeParameter: TypeParameterDescriptor = typeParameter
    val inProjection: KotlinType = inProjection
    val outProjection: KotlinType = outProjection
}
