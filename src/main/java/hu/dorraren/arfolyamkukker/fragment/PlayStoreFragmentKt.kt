@file:JvmName("PlayStoreFragmentKt")

package hu.dorraren.arfolyamkukker.fragment

/**
 * Top-level, so shared across the package; Java sees it as PlayStoreFragmentKt.TAG.
 */
const val TAG = "PlayStoreFrg"
