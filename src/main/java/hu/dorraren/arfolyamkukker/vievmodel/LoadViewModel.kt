/*
 * Backs the loading screen by watching the repository's stored "last big" value and raising an
 * `initialized` LiveData flag once it holds text. `initialize` seeds the repository's pairs from
 * symbols loaded with the application, and `checkResponse` fires a background request.
 */
package hu.dorraren.arfolyamkukker.vievmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.getResponseJson
import hu.dorraren.arfolyamkukker.data.loadSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadViewModel(private val app: Application) : AndroidViewModel(app) {

    private val lastFast = BasicMnbRepository.lastFast

    private val _initialized = MutableLiveData(false)
    val initialized: LiveData<Boolean> = _initialized


    init {
        // Initialized once a non-blank "last big" value is stored
        viewModelScope.launch {
            BasicMnbRepository.lastBig.collect {
                if (it?.value?.isNotBlank() == true) {
                    // The flag is only ever set to true here, so once raised it stays raised for
                    // this ViewModel's lifetime.
                    _initialized.value = true
                }
            }
        }
    }

    /**
     * Runs the request on the IO dispatcher and discards its return value, so callers get nothing
     * back.
     */
    fun checkResponse(methodName: String, stringParams: Map<String, String>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            getResponseJson(methodName, stringParams)
        }
    }

    /**
     * Suspends in the caller's context, loading the symbols first and then handing them to the
     * repository.
     */
    suspend fun initialize() {
        val symbols = loadSymbols(app)
        BasicMnbRepository.initPairs(symbols)
    }

}
