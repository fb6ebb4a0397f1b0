/*
 * Holds the state of a currency conversion screen as LiveData with private mutable backing fields:
 * two currency codes, their display names, the two amounts and three rate graphs. Setting a pair
 * or changing either currency fetches a pair from BasicMnbRepository on an IO coroutine. It then
 * stores the pair's rate, recomputes the destination amount and rebuilds the graphs. Amount edits
 * convert through the stored per-unit rate in either direction, and two Boolean clocks are flipped
 * after recomputes and graph builds so observers redraw. A swap lock holds off currency changes
 * while a swap's background work runs.
 */
package hu.dorraren.arfolyamkukker.vievmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.database.Currency
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import hu.dorraren.arfolyamkukker.graph.Graph
import hu.dorraren.arfolyamkukker.graph.buildRateList
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DetailsViewModel(private val app: Application) : AndroidViewModel(app) {
    val TAG = "DETVIEWM"
    val currencies: Flow<List<Currency>> = BasicMnbRepository.currencies

    private val _sourceName = MutableLiveData("EUR")
    val sourceName: LiveData<String>
        get() = _sourceName

    private val _sourceDescription = MutableLiveData("")
    val sourceDescription : LiveData<String>
        get() = _sourceDescription


    private val _destinationName = MutableLiveData("HUF")
    val destinationName : LiveData<String>
        get() = _destinationName

    private val _destinationDescription = MutableLiveData("")
    val destinationDescription : LiveData<String>
        get() = _destinationDescription


    private val _sourceValue = MutableLiveData(1.0)
    val sourceValue : LiveData<Double>
        get() = _sourceValue

    private val _destinationValue = MutableLiveData(0.0)
    val destinationValue : LiveData<Double>
        get() = _destinationValue

    private val _updateViewClock = MutableLiveData(true)
    val updateViewClock : LiveData<Boolean>
        get() = _updateViewClock

    private val _updateGraphClock = MutableLiveData(true)
    val updateGraphClock : LiveData<Boolean>
        get() = _updateGraphClock

    private val _graphs = MutableLiveData<List<Graph>>(ArrayList())
    val graphs : LiveData<List<Graph>>
        get() = _graphs

    /**
     * Multiplier from one source unit to the destination currency. It is read on the main thread
     * and written from IO coroutines, hence volatile.
     */
    @Volatile
    private var rate = 1.0

    @Volatile
    private lateinit var pair: ExchangePair

    /**
     * Set by swap until its coroutine finishes. While it is set, setSource waits and
     * setDestination drops the call.
     */
    @Volatile
    private var swapLock : Boolean = false


    fun setExchangePair(pair: ExchangePair) {
        _sourceName.value = pair.source
        _destinationName.value = pair.destination
        _sourceValue.value = pair.sourceUnit.toDouble()
        _destinationValue.value = pair.rate
        // The pair's rate is quoted per sourceUnit, so dividing gives the per-unit rate: for
        // example, 39000.0 for 100 units gives 390.0.
        rate = pair.rate / pair.sourceUnit
        this.pair = pair

        setDescriptions()
        viewModelScope.launch(Dispatchers.IO) {
            buildGraphs()
        }
    }


    /**
     * Called with every change of the stored pairs: the shown rate follows the new data.
     */
    suspend fun onPairsChanged(pairs: List<ExchangePair>) {
        updateRate()
    }

    suspend fun updateRate() {
        // Rebuilds the pair from the currently selected codes; the !! requires both names to be
        // set.
        pair = BasicMnbRepository.makePair(_sourceName.value!!, _destinationName.value!!)
        rate = pair.rate
        calcDestinationValue()
    }



    fun setDescriptions() {
        _sourceDescription.value =
            java.util.Currency.getInstance(_sourceName.value).displayName
        _destinationDescription.value =
            java.util.Currency.getInstance(_destinationName.value).displayName
    }

    fun setSource(name: String) {
        while (swapLock) {
        }
        // Picking the same currency again changes nothing and skips the fetch and the graph
        // rebuild.
        if (_sourceName.value == name) return
        _sourceName.value = name
        _sourceDescription.value = java.util.Currency.getInstance(_sourceName.value).displayName

        viewModelScope.launch(Dispatchers.IO) {
            pair = BasicMnbRepository.makePair(name, _destinationName.value!!)
            rate = pair.rate
            // Running the recompute on Main and awaiting it keeps the amount update on the main
            // thread and finishes it before the graphs are built.
            async(Dispatchers.Main) {
                calcDestinationValue()
            }.await()
            buildGraphs()
        }
    }


    fun setDestination(name: String) {
        if (swapLock) return
        if (_destinationName.value == name) return
        _destinationName.value = name
        _destinationDescription.value =
            java.util.Currency.getInstance(_destinationName.value).displayName
        viewModelScope.launch(Dispatchers.IO) {
            pair = BasicMnbRepository.makePair(_sourceName.value!!, name)
            rate = pair.rate
            async(Dispatchers.Main) {
                calcDestinationValue()
            }.await()
            buildGraphs()
        }
    }


    fun swap() {
        while (swapLock) {
        }
        swapLock = true
        val tmp = _sourceName.value
        _sourceName.value = _destinationName.value
        _destinationName.value = tmp
        // The old destination amount becomes the new source amount. The coroutine then derives the
        // new destination amount from it with the swapped pair's rate.
        _sourceValue.value = _destinationValue.value
        setDescriptions()
        viewModelScope.launch(Dispatchers.IO) {
            pair = BasicMnbRepository.makePair(_sourceName.value!!, _destinationName.value!!)
            rate = pair.rate
            calcDestinationValue()
            buildGraphs()
            // Cleared only after the rate, the amount and the graphs are all updated, so a waiting
            // setSource resumes with the swapped state.
            swapLock = false
        }
    }

    fun changeSourceValue(value: Double) {
        _sourceValue.value = value
        calcDestinationValue()
    }

    fun changeDestinationValue(value: Double) {
        _destinationValue.value = value
        calcSourceValue()
    }

    fun calcSourceValue() {
        // This is the inverse of calcDestinationValue: for example, 780.0 at a rate of 390.0 gives
        // 2.0. It uses setValue, so it must run on the main thread.
        _sourceValue.value = destinationValue.value?.div(rate)
        // Flipping the value always produces a change that observers react to, even when the
        // amounts are unchanged.
        _updateViewClock.value = !_updateViewClock.value!!
    }

    fun calcDestinationValue() {
        // postValue lets this run from swap's IO coroutine; for example, a source of 2.0 at a rate
        // of 390.0 posts 780.0.
        _destinationValue.postValue(_sourceValue.value?.times(rate))
        _updateViewClock.postValue(!_updateViewClock.value!!)

    }

    suspend fun smallGraph(from: LocalDate, to : LocalDate) : Graph {
        val elem = buildRateList(sourceName.value!!, destinationName.value!!, from, to)
        // The unit comes from the first rate; a range without rates gives an empty graph of unit 1.
        return Graph(sourceName.value!!, destinationName.value!!, elem.firstOrNull()?.unit ?: 1, elem)
    }

    suspend fun buildGraphs() {
        // When both sides hold the same currency, no graphs are built and the previous list stays.
        if (_destinationName.value == _sourceName.value) return
        // All three ranges end today and cover the last week, month and year, fetched one after
        // another.
        val weekGraph = smallGraph(LocalDate.now().minusWeeks(1), LocalDate.now())
        val monthGraph = smallGraph(LocalDate.now().minusMonths(1), LocalDate.now())
        val yearGraph = smallGraph(LocalDate.now().minusYears(1), LocalDate.now())
        // Every build posts a new list (week, month, year), so the list that the main thread reads
        // is never changed from this thread.
        _graphs.postValue(mutableListOf(weekGraph, monthGraph, yearGraph))

        _updateGraphClock.postValue(!_updateGraphClock.value!!)
    }
}
