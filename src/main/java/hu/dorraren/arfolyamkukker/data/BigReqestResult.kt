/*
 * Outcome of bigRequest: rates downloaded, nothing to fetch, or failed.
 */
package hu.dorraren.arfolyamkukker.data

enum class BigReqestResult {
    DOWNLOADED, FAILED, SKIPPED
}
