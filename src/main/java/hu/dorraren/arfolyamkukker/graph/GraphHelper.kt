/*
 * Builds a daily series of exchange rates between two currencies over a date range, using
 * repository quotes that are all priced in HUF. buildRateList picks one of four cases depending on
 * which side, if any, is HUF. It then passes the result through insertDays, which pads each gap
 * between quoted days with a zero-rate entry so the series has one entry per calendar day.
 */
package hu.dorraren.arfolyamkukker.graph

import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.database.ExchangeRate

import java.time.LocalDate
import java.time.format.DateTimeFormatter

const val TAG = "GraphHelper"

fun buildRateList(sourceName: String, destinationName: String, startDate: LocalDate, endDate: LocalDate): List<ExchangeRate> {

    // Identical currencies yield an empty series rather than a flat line of ones.
    if (destinationName == sourceName) {
        return emptyList()
    } else if (destinationName == "HUF") {
        val list = BasicMnbRepository.getExchangeRates(sourceName).filter {
            LocalDate.parse(it.date, DateTimeFormatter.ISO_DATE) >= startDate &&
                    LocalDate.parse(it.date, DateTimeFormatter.ISO_DATE) <= endDate
        }
        return insertDays(list.toMutableList())
    } else if (sourceName == "HUF") {
        // With HUF as the source, each stored quote is inverted to foreign units per forint: 400
        // forints per 1 unit gives 1 / (400 / 1) = 0.0025, and the entry's name becomes HUF.
        val list = BasicMnbRepository.getExchangeRates(destinationName).filter {
            LocalDate.parse(it.date, DateTimeFormatter.ISO_DATE) >= startDate &&
                    LocalDate.parse(it.date, DateTimeFormatter.ISO_DATE) <= endDate
        }.map {
            ExchangeRate(
                it.date,
                "HUF",
                1,
                1 / (it.rate / it.unit)
            )
        }.toMutableList()

        // Very small rates are scaled up to 100 units
        if (list.isNotEmpty() && list[0].rate < 0.2) {
            // Only the first entry is checked, so the whole series shares one unit: 0.0025 per
            // forint becomes 0.25 per 100 forints.
            return insertDays(list.map {
                ExchangeRate(
                    it.date,
                    it.currencyName,
                    it.unit * 100,
                    it.rate * 100
                )
            })
        } else {
            return insertDays(list)
        }

    } else {
        val souceList = BasicMnbRepository.getExchangeRates(sourceName)
        val list: MutableList<ExchangeRate> = mutableListOf()
        souceList.filter {
            LocalDate.parse(it.date, DateTimeFormatter.ISO_DATE) >= startDate &&
                    LocalDate.parse(it.date, DateTimeFormatter.ISO_DATE) <= endDate
        }.forEach {
            // The cross rate divides the source's forint price per unit by the destination's price
            // on the same date: 400/1 over 360/1 gives about 1.11 destination units per source
            // unit. This relies on the repository returning a destination quote for every date the
            // source has.
            val destinationExchangeRate = BasicMnbRepository.getEchangeRateByNameAndDate(it.date, destinationName)
            list += ExchangeRate(it.date, destinationName,
                1, (it.rate/it.unit) / (destinationExchangeRate.rate / destinationExchangeRate.unit))
        }
        return insertDays(list)
    }
}

// Fills the days missing between the listed rates with zero-rate entries
fun insertDays(list: List<ExchangeRate>): List<ExchangeRate> {
    val newList = mutableListOf<ExchangeRate>()
    if (list.isEmpty()) return newList

    val localDateStart = LocalDate.parse(list[0].date, DateTimeFormatter.ISO_DATE)
    val localDateEnd = LocalDate.parse(list[list.size-1].date, DateTimeFormatter.ISO_DATE)

    // Expects entries sorted by ascending date; c walks the input while d walks the calendar.
    var d = localDateStart

    var c = 0
    while (d<=localDateEnd) {
        val rate = list[c]
        // Emits a zero-rate entry for each day before the next quoted date: quotes on days 1 and 4
        // give day 1, zeros for days 2 and 3, then day 4.
        while(d < LocalDate.parse(rate.date, DateTimeFormatter.ISO_DATE)) {
            newList += ExchangeRate(d.format(DateTimeFormatter.ISO_DATE),
                rate.currencyName, rate.unit, 0.0)
            d = d.plusDays(1)
        }
        // d then steps past the quoted day, so the outer loop ends right after the last quote,
        // whose date is localDateEnd.
        newList += rate
        c++
        d = d.plusDays(1)
    }

    return newList

}
