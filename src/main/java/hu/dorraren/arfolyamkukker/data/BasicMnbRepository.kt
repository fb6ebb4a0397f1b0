package hu.dorraren.arfolyamkukker.data

/**
 * Preference key under which the last success is stored.
 */
const val PREF_LASTSUCCESS = "hu.dorraren.arfolyamkukker.pref_lastsuccess"
const val TAG = "BasicMnbRepository"
/**
 * IANA zone name, usable with ZoneId.of.
 */
const val ZONE_ID = "Europe/Budapest"
