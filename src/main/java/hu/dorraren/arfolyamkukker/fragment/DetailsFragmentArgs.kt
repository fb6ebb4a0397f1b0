/*
 * Converts the ExchangePair argument of the details screen to and from a navigation Bundle or a
 * SavedStateHandle, always under the key "pair". toBundle and toSavedStateHandle write the pair,
 * checking at runtime whether ExchangePair is Parcelable or Serializable to pick the storage call.
 * fromBundle and fromSavedStateHandle read it back under the same key and throw on a missing or
 * null value, so the key must match in all four methods for a round trip to work.
 */
package hu.dorraren.arfolyamkukker.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import java.io.Serializable

/**
 * The navigation argument Container to hold the ExchangePair the fragment represents
 */
data class DetailsFragmentArgs(
    val pair: ExchangePair
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check runs on every call, and Parcelable is tried first, so a type
        // implementing both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ExchangePair::class.java)) {
            result.putParcelable("pair", this.pair as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExchangePair::class.java)) {
            result.putSerializable("pair", this.pair as Serializable)
        } else {
            // Reached only if ExchangePair implements neither interface, so nothing is written.
            throw UnsupportedOperationException(ExchangePair::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ExchangePair::class.java)) {
            result.set("pair", this.pair as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExchangePair::class.java)) {
            result.set("pair", this.pair as Serializable)
        } else {
            throw UnsupportedOperationException(ExchangePair::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
            // Setting the class loader before reading lets the Bundle rebuild ExchangePair from
            // the app's own classes when it is unparcelled.
            bundle.classLoader = DetailsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw, but with different messages so the
            // two cases can be told apart.
            if (!bundle.containsKey("pair")) {
                throw IllegalArgumentException("Required argument \"pair\" is missing and does not have an android:defaultValue")
            } else {
                val pair: ExchangePair?
                if (Parcelable::class.java.isAssignableFrom(ExchangePair::class.java) || Serializable::class.java.isAssignableFrom(ExchangePair::class.java)) {
                    // Either storage kind is read back through the untyped get and a cast, so the
                    // check above only has to confirm that one of them applies.
                    pair = bundle.get("pair") as ExchangePair?
                    if (pair == null) {
                        throw IllegalArgumentException("Argument \"pair\" is marked as non-null but was passed a null value.")
                    } else {
                        return DetailsFragmentArgs(pair)
                    }
                } else {
                    throw UnsupportedOperationException(ExchangePair::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsFragmentArgs {
            // No class loader is set here; the value is read straight from the handle by key.
            if (!savedStateHandle.contains("pair")) {
                throw IllegalArgumentException("Required argument \"pair\" is missing and does not have an android:defaultValue")
            } else {
                val pair: ExchangePair?
                if (Parcelable::class.java.isAssignableFrom(ExchangePair::class.java) || Serializable::class.java.isAssignableFrom(ExchangePair::class.java)) {
                    // The nullable type lets a stored null come back as null and reach the
                    // explicit check below instead of failing on the cast.
                    pair = savedStateHandle.get<ExchangePair?>("pair")
                    if (pair == null) {
                        throw IllegalArgumentException("Argument \"pair\" is marked as non-null but was passed a null value")
                    } else {
                        return DetailsFragmentArgs(pair)
                    }
                } else {
                    throw UnsupportedOperationException(ExchangePair::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
