/*
 * Holds the currency selections for creating a new exchange pair and exposes the repository's
 * currency list. Selections live in a five-slot array in which slots 1 and 2 hold the pair's
 * source and destination, defaulting to EUR and HUF. addPair saves those two slots to the
 * repository.
 */
package hu.dorraren.arfolyamkukker.vievmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.database.Currency
import hu.dorraren.arfolyamkukker.data.database.ExchangePair

import kotlinx.coroutines.flow.Flow

class CurrencyListViewModel(private val app:Application):AndroidViewModel(app) {
    private val _selections = MutableLiveData<Array<String>>(Array(5){""})
    private var myPais: List<ExchangePair> = mutableListOf()
    private val _pairs: MutableLiveData<List<ExchangePair>> = MutableLiveData(emptyList())
    val currencies:Flow<List<Currency>>
        get() = BasicMnbRepository.currencies

    val selections:LiveData<Array<String>>
        get() = _selections

    val pairs:LiveData<List<ExchangePair>>
        get() = _pairs


    init {
        // The array is changed in place, so observers see the defaults without a new value being
        // posted; setSelection changes it the same way and notifies no observers.
        _selections.value?.set(1, "EUR")
        _selections.value?.set(2, "HUF")
    }

    fun addPair(){
        BasicMnbRepository.addPair(_selections.value!![1], _selections.value!![2])
    }

    fun setSelection(selection:Int, symbol:String){
        // Indices outside 0 to 4 are ignored rather than throwing.
        if(selection >= 0 && selection < 5){
            _selections.value?.set(selection, symbol)
        }
    }
}
