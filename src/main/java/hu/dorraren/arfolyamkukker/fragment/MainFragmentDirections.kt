/*
 * Builds NavDirections for the three actions that leave the main fragment. Only the details action
 * carries data: an ExchangePair stored in its argument bundle under the key "pair". The settings
 * and loading actions use ActionOnlyNavDirections, which carry no arguments.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.dorraren.arfolyamkukker.R
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class MainFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from equal pairs compare equal.
   */
  private data class ActionMainFragmentToDetailsFragment(
    val pair: ExchangePair
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_detailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The supported interface is checked at runtime. Parcelable is tested first, so it wins if
        // ExchangePair implements both; if it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ExchangePair::class.java)) {
          result.putParcelable("pair", this.pair as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExchangePair::class.java)) {
          result.putSerializable("pair", this.pair as Serializable)
        } else {
          throw UnsupportedOperationException(ExchangePair::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionMainFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)

    fun actionMainFragmentToDetailsFragment(pair: ExchangePair): NavDirections =
        ActionMainFragmentToDetailsFragment(pair)

    fun actionMainFragmentToLoadingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loadingFragment)
  }
}
