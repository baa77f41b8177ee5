// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase, firebase-common-ktx; not served here).
package com.google.firebase.ktx

/** Receiver of the per-product extension properties (`Firebase.remoteConfig`). */
object Firebase
