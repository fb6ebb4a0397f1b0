/*
 * Stand-in for Firebase (firebase-common-ktx), which no registry here serves: the entry object that
 * the app's extension calls hang on.
 */
package com.google.firebase.ktx

object Firebase
