/*
 * Gives the main screen the repository's pair list and "last big" preference as flows. It forwards
 * pair removal and refresh requests to the repository.
 */
package hu.dorraren.arfolyamkukker.vievmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.database.AppPref
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MainViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Both getters read the repository on each access rather than caching a flow here.
     */
    val pairs: Flow<List<ExchangePair>> get() = BasicMnbRepository.pairs
    val lastBig: Flow<AppPref?> get() = BasicMnbRepository.lastBig

    fun removePair(pair: ExchangePair) {
        BasicMnbRepository.removePair(pair)
    }

    /**
     * Runs on the IO dispatcher, and any exception is printed and swallowed, so results reach the
     * screen only through the `lastBig` and `pairs` flows.
     */
    fun updateBig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BasicMnbRepository.bigRequest(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
