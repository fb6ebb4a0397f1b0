/*
 * Manages the one-time in-app purchase that removes ads through the Play Billing client and
 * reports progress to the UI as LiveData. Construction starts the connection, and a successful
 * setup looks up the product's details, checks existing purchases and marks the connection ready.
 * buy launches the purchase flow with the stored product details. The library's purchase callback
 * then sends each purchase through completePurchase, which acknowledges it. prepareText carries a
 * user-facing status that each step overwrites, so it shows the latest event.
 */
package hu.dorraren.arfolyamkukker.vievmodel

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import hu.dorraren.arfolyamkukker.R

const val TAG = "BillingViewModel"

/**
 * Registers itself as the billing client's purchase listener, so onPurchasesUpdated receives the
 * results of flows launched by buy.
 */
class BillingViewModel(private val app:Application):AndroidViewModel(app), PurchasesUpdatedListener {

    private val _prepareText = MutableLiveData("")
    private val _billingConnectionState = MutableLiveData(false)
    val billingConnectionState:LiveData<Boolean> = _billingConnectionState
    private val _productAvailable = MutableLiveData(false)
    private val _productPurchased = MutableLiveData(false)
    /**
     * Set only in queryProduct's callback; reading it earlier throws, so buy must wait until
     * productAvailable is true.
     */
    private lateinit var productDetails: ProductDetails


    val prepareText:LiveData<String>
        get(){
            return _prepareText
        }

    /**
     * Pending purchases are enabled, so a purchase may arrive outside the PURCHASED state;
     * completePurchase skips those.
     */
    val billingClient = BillingClient.newBuilder(app)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    val productAvailable:LiveData<Boolean>
        get() = _productAvailable

    val productPurchase:LiveData<Boolean>
        get() = _productPurchased

    /**
     * The product ID matched both by the product query and against each purchase's product list.
     */
    private val removeAds="hu.dorraren.arfolyamkukker.product.adremoval"

    init {
        // The connection begins as soon as the view model exists; startConnection is public, so it
        // can be called again after a disconnect.
        startConnection()
    }

    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Only the status text changes here; billingConnectionState is not set back to
                // false.
                _prepareText.postValue(app.getString(R.string.connection_to_play_store_lost))
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The product and purchase queries are asynchronous, and their callbacks may
                    // post their status after the connected message below, overwriting it.
                    queryProduct(removeAds)
                    val params = QueryPurchasesParams.newBuilder()
                    params.setProductType(BillingClient.ProductType.INAPP)

                    billingClient.queryPurchasesAsync(params.build()) { result, purchaseList ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (purchaseList.isNotEmpty()) {
                                for(p in purchaseList){
                                    // A purchase counts as owned when its product list contains
                                    // the ad-removal ID, whatever its state or acknowledgement.
                                    if(p.products.contains(removeAds)){
                                        _prepareText.postValue(app.getString(R.string.already_removed))
                                        _productPurchased.postValue(true)
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, result.debugMessage)
                        }
                    }

                    _billingConnectionState.postValue(true)
                    _prepareText.postValue(app.getString(R.string.connected_to_play_store))
                }  else {
                    _prepareText.postValue(app.getString(R.string.connection_to_play_stor_falied))
                }
            }

        })
    }

    /**
     * Keeps only the first returned details entry; an empty list marks the product unavailable,
     * and the billing result code is not checked.
     */
    private fun queryProduct(productId:String){
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult,
                productDetailsList ->
            // process returned productDetailsList
            if(productDetailsList.isNotEmpty()) {
                productDetails = productDetailsList[0]
                _prepareText.postValue(app.getString(R.string.ads_removal_available))
                _productAvailable.postValue(true)
            } else {
                _prepareText.postValue(app.getString(R.string.ads_removal_not_available))
                _productAvailable.postValue(false)
            }
        }
    }

    /**
     * Precondition: queryProduct must already have found the product, or reading productDetails
     * throws. The outcome arrives later through onPurchasesUpdated, not as a return value here.
     */
    fun buy(activity: Activity){
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        _prepareText.postValue(app.getString(R.string.removal_in_progress))

        billingClient.launchBillingFlow(activity, billingFlowParams)

    }

    override fun onCleared() {
        super.onCleared()

    }

    /**
     * An OK result with a purchase list forwards each purchase to completePurchase. USER_CANCELED
     * sets the cancel message, and every other case, including OK with a null list, sets the error
     * message. These branches assign value directly, which LiveData permits only on the main
     * thread.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null){
            for(item in purchases ){
                completePurchase(item)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            _prepareText.value = app.getString(R.string.ads_removal_canceled)
        } else {
            _prepareText.value = app.getString(R.string.error_removing_ads)
        }

    }

    private fun completePurchase(item:Purchase){
        // Acknowledges only a purchased, not yet acknowledged ad-removal item. Pending or already
        // acknowledged purchases leave the status unchanged here; on later launches, the purchase
        // query in startConnection reports owned ones.
        if(item.purchaseState == Purchase.PurchaseState.PURCHASED &&
            item.products.contains(removeAds) && !item.isAcknowledged) {

            val params = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(item.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(params){
                if(it.responseCode == BillingClient.BillingResponseCode.OK){
                    // productPurchased becomes true only after a successful acknowledgement; a
                    // failed one posts nothing.
                    if(item.purchaseState == Purchase.PurchaseState.PURCHASED){
                        _prepareText.postValue(app.getString(R.string.ads_removal_complete))
                        _productPurchased.postValue(true)
                    }
                }
            }
        }
    }

}
