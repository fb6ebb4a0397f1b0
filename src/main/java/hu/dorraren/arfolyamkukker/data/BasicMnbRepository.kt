/*
 * Keeps the local Room tables of exchange rates, currencies and user pairs in step with responses
 * from getResponseJson, and derives each pair's shown rate and change. bigRequest is the main
 * path. It uses isRequestNeeded and isHolyDay to decide whether new rates can exist, then fetches
 * the range since the stored "lastBig" date and stores the rows. After that it recomputes every
 * pair with updatePair, records the new date and may post a notification. Pair edits run on a
 * shared IO coroutine scope and renumber listOrder so the order stays contiguous. The DAOs come
 * from KukkerAplication.database on first access, so the database must exist before this object is
 * touched.
 */
package hu.dorraren.arfolyamkukker.data

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import hu.dorraren.arfolyamkukker.KukkerAplication
import hu.dorraren.arfolyamkukker.alarmmanager.makeStatusNotification
import hu.dorraren.arfolyamkukker.data.database.AppPref
import hu.dorraren.arfolyamkukker.data.database.AppPrefsDao
import hu.dorraren.arfolyamkukker.data.database.Currency
import hu.dorraren.arfolyamkukker.data.database.CurrencyDao
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import hu.dorraren.arfolyamkukker.data.database.ExchangePairDao
import hu.dorraren.arfolyamkukker.data.database.ExchangeRate
import hu.dorraren.arfolyamkukker.data.database.ExchangeRateDao

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

const val PREF_LASTSUCCESS = "hu.dorraren.arfolyamkukker.pref_lastsuccess"
const val TAG = "BasicMnbRepository"
const val ZONE_ID = "Europe/Budapest"

object BasicMnbRepository {

    /**
     * Nothing here cancels this scope. Work launched by addPair, removePair, updatePairs and
     * cleanUp outlives its caller and gives no completion signal.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val currencyDao: CurrencyDao = KukkerAplication.database.currencyDao()
    internal val exchangeRateDao: ExchangeRateDao = KukkerAplication.database.exchangeRateDao()
    internal val pairDao: ExchangePairDao = KukkerAplication.database.exchangePairDao()
    private val appPrefsDao: AppPrefsDao = KukkerAplication.database.appPrefsDao()

    private val _exchangeRates = MutableLiveData<List<ExchangeRate>>()
    val exchangeRates: LiveData<List<ExchangeRate>> get() = _exchangeRates

    /**
     * Collectors always receive pairs sorted by listOrder, whatever order the DAO emits.
     */
    val pairs = pairDao.getPairs().map { list -> list.sortedBy { it.listOrder } }
    val currencies = currencyDao.getCurrencies()
    val lastFast = appPrefsDao.getLastFast()
    val lastBig = appPrefsDao.getLastBig()

    /**
     * These default shared prefs hold the notification switches that initPairs sets and bigRequest
     * reads.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(KukkerAplication.context)

    /**
     * Seeds a first run. It loads currency units, inserts five default pairs with orders 0 to 4,
     * and adds two HUF rows at rate 1.0 so HUF has the two history rows updatePair reads. It then
     * runs a forced bigRequest and turns both notification prefs on. An exception from addSymbols
     * or bigRequest propagates and leaves the prefs unset.
     */
    suspend fun initPairs(symbols: List<String>) {
        addSymbols(symbols)
        addPair("EUR", "HUF", 0)
        addPair("USD", "HUF", 1)
        addPair("CHF", "HUF", 2)
        addPair("GBP", "HUF", 3)
        addPair("EUR", "USD", 4)
        exchangeRateDao.addRate(ExchangeRate("1999-01-01", "HUF", 1, 1.0))
        exchangeRateDao.addRate(ExchangeRate("1999-01-02", "HUF", 1, 1.0))

        Log.i("INITPAIRS"," Calling ------------ Big")
        var bigInit = bigRequest(true)
        prefs.edit().putBoolean(KukkerAplication.PREF_NOTIFICATION, true).putBoolean(
            KukkerAplication.PREF_NOTIFICATION_DETAILED, true).apply()
        Log.i("INITPAIRS"," ------------------------  " + bigInit)
    }

    /**
     * Inserts a pair with zeroed rate and change at a given order. Only initPairs calls it, before
     * any rates are stored, so the values are filled in later by updatePair.
     */
    private fun addPair(first: String, second: String, order: Int) {
        val pair = ExchangePair(
            first,
            1,
            second,
            order,
            0.0,
            0.0,
            0.0
        )
        pairDao.addPair(pair)
    }

    /**
     * Runs on the IO scope and does nothing if the pair already exists. Existing pairs are
     * renumbered 1, 2, 3… in their current order so the new pair takes order 0 at the top; for
     * example, orders 0, 1, 2 become 1, 2, 3. updatePair sets rate, unit and change on the object
     * before it is inserted.
     */
    fun addPair(source: String, destination: String) {
        coroutineScope.launch {
            if (pairDao.getPair(source, destination) == null) {
                var newOrder = 1
                for (p in pairDao.getPairList().sortedBy { it.listOrder }) {
                    p.listOrder = newOrder
                    pairDao.updatePair(p)
                    newOrder++
                }
                val pair = ExchangePair(
                    source,
                    1,
                    destination,
                    0,
                    0.0,
                    0.0,
                    0.0
                )
                updatePair(pair)
                pairDao.addPair(pair)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and inserts one Currency per returned unit. A
     * parse error, or a missing curr or content hitting !!, is logged and rethrown.
     */
    fun addSymbols(symbols: List<String>) {
        val response = getResponseJson("GetCurrencyUnits", mapOf(Pair("currencyNames", symbols.joinToString(","))))
        val gson = Gson()
        try {
            val getCurrencyUnitsResponse = gson.fromJson(response, GetCurrencyUnitsResponse::class.java)
            Log.e(TAG, getCurrencyUnitsResponse.toString())
            getCurrencyUnitsResponse.MNBCurrencyUnits?.units?.unit?.forEach { currencyUnit ->
                currencyDao.addCurreny(Currency(currencyUnit.curr!!, currencyUnit.content!!))
            }
        } catch (exception: Exception) {
            Log.e(TAG, "addSymbols exeption")
            exception.printStackTrace()
            throw exception
        }
    }

    /**
     * Weekends count as non-working days, as do dates whose ISO string appears in the list from
     * loadHolyDays. That list is reloaded on every call.
     */
    suspend fun isHolyDay(date: LocalDate): Boolean {
        val holyDays = coroutineScope.async { loadHolyDays(KukkerAplication.context) }.await()
        if (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY) {
            return true
        } else if (holyDays.contains(date.format(DateTimeFormatter.ISO_DATE))) {
            return true
        }
        return false
    }

    /**
     * Decides whether a download after `date` can bring new rows. If date is today, the answer is
     * no. If date is yesterday, the answer is yes only when today is a working day and the
     * Budapest hour is 11 or later. For older dates it steps forward past non-working days, and
     * reaching today means there is nothing new. For example, with the last date a Friday and now
     * Monday 09:00, Saturday and Sunday are skipped, next lands on Monday, and 9 < 11 gives false;
     * at 12:00 the result is true.
     */
    suspend fun isRequestNeeded(date: LocalDate): Boolean {
        var now = LocalDate.now(ZoneId.of(ZONE_ID))
        if (now == date) {
            return false
        } else if (now.minusDays(1L) == date) {
            if (isHolyDay(now)) return false
            else {
                if (LocalTime.now(ZoneId.of(ZONE_ID)).hour < 11) return false
                else return true
            }
        } else {
            // Skip holidays after the last download; nothing new if only holidays remain up to today
            var next = date
            do {
                if (next == now) return false
                next = next.plusDays(1L)
            } while (isHolyDay(next))
            if (next == now) {
                if (LocalTime.now(ZoneId.of(ZONE_ID)).hour < 11) return false
            }
        }
        return true
    }

    /**
     * This is the fixed 1.0-per-unit rate that stands in for HUF in the cross-rate math.
     */
    fun makeForintRate(): ExchangeRate {
        return ExchangeRate("1999-01-01", "HUF", 1, 1.0)
    }

    /**
     * HUF never goes to the DAO. Any other name must have a stored rate, or the !! throws.
     */
    private fun getExchangeRate(name: String): ExchangeRate {
        return if (name != "HUF")
            exchangeRateDao.getLastExchangeRateByName(name)!!
        else
            makeForintRate()
    }

    fun getExchangeRates(name: String): List<ExchangeRate> {
        return exchangeRateDao.getExchangeRatesByName(name)
    }

    /**
     * Throws through !! when no row matches the date and name.
     */
    fun getEchangeRateByNameAndDate(date: String, name: String) : ExchangeRate {
        return exchangeRateDao.getExchangeRateByNameAndDate(date, name)!!
    }

    /**
     * For an existing pair, it returns the pair with rate divided by sourceUnit, so a stored 250
     * for 100 units becomes 2.5. Otherwise it builds a pair from the latest rates as (source
     * rate/unit)/(destination rate/unit); for example, 400/1 against 360/1 gives about 1.11.
     * Neither path writes back to the database.
     */
    fun makePair(sourceName: String, destinationName: String): ExchangePair {
        var pair = pairDao.getPair(sourceName, destinationName)
        if (pair != null) {
            pair.rate = pair.rate / pair.sourceUnit
            return pair
        } else {
            pair = ExchangePair(sourceName, 1, destinationName, 0, 0.0, 0.0, 0.0)
            val firstRate = getExchangeRate(pair.source)
            val secondRate = getExchangeRate(pair.destination)
            pair.rate = (firstRate.rate / firstRate.unit) / (secondRate.rate / secondRate.unit)
        }
        return pair
    }

    /**
     * Persists the whole list asynchronously, for example the new order after a drag.
     */
    fun updatePairs(pairList: List<ExchangePair>) {
        coroutineScope.launch {
            pairDao.updatePairs(pairList)
        }
    }

    /**
     * Computes rate, source unit and day-over-day change from the two newest rows of each
     * currency, then saves the pair. Any exception, for example from a currency with fewer than
     * two stored rows, is logged and swallowed, so callers' loops move on to the next pair.
     */
    internal fun updatePair(pair: ExchangePair) {
        var sourceUnit: Int
        var sourceRate: Double
        var sourceOldRate: Double

        try {
            Log.e(TAG, "Updating pair")
            // With a HUF destination, the stored rate and unit are used as they are. For example,
            // 400.0 now and 398.0 before give change 2.0 and changePerc 0.005, which RateAdapter
            // shows as 0.50%.
            if (pair.destination == "HUF") {
                var rates = exchangeRateDao.getTwoExchangeRateByName(pair.source)
                sourceUnit = rates[0].unit
                sourceRate = rates[0].rate
                sourceOldRate = rates[1].rate

                pair.sourceUnit = sourceUnit
                pair.rate = sourceRate
                pair.change = sourceRate - sourceOldRate
                pair.changePerc = pair.change / sourceOldRate

                pairDao.updatePair(pair)
                Log.e(TAG, "updated  $pair")
            } else {
                var rates = exchangeRateDao.getTwoExchangeRateByName(pair.source)
                var destinationRates = exchangeRateDao.getTwoExchangeRateByName(pair.destination)

                // Both the current and the previous value compare per-unit rates from the same
                // position in each currency's two-row history.
                sourceRate = (rates[0].rate / rates[0].unit) / (destinationRates[0].rate / destinationRates[0].unit)
                sourceOldRate = (rates[1].rate / rates[1].unit) / (destinationRates[1].rate / destinationRates[1].unit)

                // Scale small cross rates up so the rate is at least 1 per source unit
                sourceUnit = 1
                // For example, 0.004 times 100 gives 0.4 with unit 100, then times 10 gives 4.0
                // with unit 1000. The old rate is scaled by the same factor, so change and
                // changePerc stay consistent.
                while (sourceRate < 1.0) {
                    val magnitude = if (sourceUnit >= 100) 10 else 100
                    sourceRate *= magnitude
                    sourceOldRate *= magnitude
                    sourceUnit *= magnitude
                }

                pair.sourceUnit = sourceUnit
                pair.rate = sourceRate
                pair.change = sourceRate - sourceOldRate
                pair.changePerc = pair.change / sourceOldRate

                pairDao.updatePair(pair)
                Log.e(TAG, "updated  $pair")
            }
        } catch (exception: Exception) {
            Log.e(TAG,"Error updating ${pair.source} / ${pair.destination}")
            exception.printStackTrace()
        }
    }

    /**
     * Deletes the pair, then renumbers the rest 0, 1, 2… in their order to close the gap; for
     * example, 0, 1, 3 becomes 0, 1, 2.
     */
    fun removePair(pair: ExchangePair) {
        coroutineScope.launch {
            pairDao.deletePair(pair)
            var index = 0
            for (p in pairDao.getPairList().sortedBy { it.listOrder }) {
                p.listOrder = index
                pairDao.updatePair(p)
                index++
            }
        }
    }

    /**
     * Returns SKIPPED when the stored lastBig date shows nothing new, after recomputing pairs if
     * forcePairUpdate is set. Returns FAILED when there are no non-HUF currencies and DOWNLOADED
     * otherwise. Parse and request errors are rethrown.
     */
    suspend fun bigRequest(forcePairUpdate: Boolean): BigReqestResult {
        Log.i(TAG,"--------------------------------- Started ------- BIG ------- " + forcePairUpdate)
        val lastDateInDB: LocalDate
        val lastDateStr = appPrefsDao.getAppPref("lastBig")?.value
        // With no stored date, the check is skipped and a download always follows.
        if (lastDateStr != null && !lastDateStr.isBlank()) {
            lastDateInDB = LocalDate.parse(lastDateStr, DateTimeFormatter.ISO_DATE)
            if (!isRequestNeeded(lastDateInDB)) {
                if (forcePairUpdate) {
                    for (p in pairDao.getPairList()) {
                        updatePair(p)
                    }
                }
                Log.i(TAG,"Bigrequest not needed ----------------------------------- ")
                return BigReqestResult.SKIPPED
            }
        }

        val endDate = LocalDate.now(ZoneId.of(ZONE_ID)).format(DateTimeFormatter.ISO_DATE)
        val lastBig = appPrefsDao.getAppPref("lastBig")
        val startDate: String
        // The first run fetches one year back. Later runs start from the stored date, so that day
        // is requested again.
        if (lastBig == null) {
            startDate =
                LocalDate.now(ZoneId.of(ZONE_ID)).minusYears(1L).format(
                    DateTimeFormatter.ISO_DATE)
        } else {
            startDate = lastBig.value
        }

        // HUF is left out because its rows are seeded locally.
        val symbols = currencyDao.getCurrenciesList().filter { new -> new.name != "HUF" }.map { it.name }.joinToString(",")
        Log.e(TAG,symbols)
        if (symbols == "") return BigReqestResult.FAILED

        val response = getResponseJson("GetExchangeRates", mapOf(Pair("startDate", startDate), Pair("endDate", endDate), Pair("currencyNames", symbols)))
        var getExchangeRatesResponse: GetExchangeRatesResponse
        val gson = Gson()
        try {
            getExchangeRatesResponse = gson.fromJson(response, GetExchangeRatesResponse::class.java)
            val exchangeRates = mutableListOf<ExchangeRate>()
            getExchangeRatesResponse.MNBExchangeRates?.day?.forEach {day ->
                day.rate.forEach { currency ->
                    exchangeRates.add(
                        day.date?.let { ExchangeRate(date = it, currencyName = currency.curr!!, unit = currency.unit!!, rate = currency.content!!.replace(",",".").toDouble()) }!!
                    )
                }
            }
            exchangeRateDao.addExhangeRates(exchangeRates)
        } catch (exception: JsonSyntaxException) {
            exception.printStackTrace()
            throw exception
        } catch (exception: Exception) {
            Log.e(TAG, "Error occured during request")
            throw exception
        }

        // Pairs are recomputed only after the new rows are stored, because updatePair reads the
        // newest two rows.
        val pairList = pairDao.getPairList()
        for (p in pairList) {
            updatePair(p)
        }

        // lastBig is taken from the row getLast returns rather than from endDate, and the next run
        // starts its range from it.
        val lastDate = exchangeRateDao.getLast()!!.date
        appPrefsDao.addAppPref(AppPref("lastBig", lastDate))

        // A notification goes out only with PREF_NOTIFICATION on. The per-pair lines also need
        // both the detailed and ads-removed prefs, otherwise the message is empty. p.rate already
        // holds the new values because updatePair changed these same objects.
        if (prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION, false)) {
            var details = ""
            if (prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION_DETAILED, false) && prefs.getBoolean(KukkerAplication.PREF_ADSREMOVED, false)) {
                for (p in pairList) {
                    details += "${p.source}/${p.destination} ${"%.2f".format(p.rate)} \n"
                }

            }
            makeStatusNotification(details, KukkerAplication.context)
        }
        Log.i(TAG,"--------------------------------- Finished - Big -------------")
        return BigReqestResult.DOWNLOADED
    }

    /**
     * Returns at once, and the deletion runs later on the IO scope.
     */
    fun cleanUp(date: String) {
        coroutineScope.launch(Dispatchers.IO) {
            // The two HUF base rows stay: updatePair reads them for a pair with HUF as its source.
            exchangeRateDao.cleanBefore(date, "HUF")
        }
    }
}
