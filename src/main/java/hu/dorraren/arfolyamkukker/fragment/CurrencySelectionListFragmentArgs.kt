/*
 * Converts the SELECTION integer argument to and from a Bundle or a SavedStateHandle. Both writers
 * use the "SELECTION" key. Both readers require that key and throw IllegalArgumentException when
 * it is absent, because the argument has no default value.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CurrencySelectionListFragmentArgs(
  val SELECTION: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("SELECTION", this.SELECTION)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("SELECTION", this.SELECTION)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CurrencySelectionListFragmentArgs {
      // Sets the class loader before any read, so values unparcel with this app's classes.
      bundle.classLoader = CurrencySelectionListFragmentArgs::class.java.classLoader
      val __SELECTION : Int
      if (bundle.containsKey("SELECTION")) {
        __SELECTION = bundle.getInt("SELECTION")
      } else {
        throw IllegalArgumentException("Required argument \"SELECTION\" is missing and does not have an android:defaultValue")
      }
      return CurrencySelectionListFragmentArgs(__SELECTION)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CurrencySelectionListFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a present key, which is rejected
      // separately from a missing key.
      val __SELECTION : Int?
      if (savedStateHandle.contains("SELECTION")) {
        __SELECTION = savedStateHandle["SELECTION"]
        if (__SELECTION == null) {
          throw IllegalArgumentException("Argument \"SELECTION\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"SELECTION\" is missing and does not have an android:defaultValue")
      }
      return CurrencySelectionListFragmentArgs(__SELECTION)
    }
  }
}
