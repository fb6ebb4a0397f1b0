/*
 * Feeds a spinner with currency codes. The closed spinner shows the plain code through
 * ArrayAdapter's default row, while each dropdown row shows the code and its localized name.
 */
package hu.dorraren.arfolyamkukker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.R
import hu.dorraren.arfolyamkukker.databinding.ItemSpinnerBinding
import java.util.Currency

class CurrencySpinnerAdapter(appContext: Context, val currencies: List<String>):
    ArrayAdapter<String>(appContext, R.layout.support_simple_spinner_dropdown_item, currencies) {


    override fun getCount(): Int {
        return currencies.size
    }


    override fun getDropDownView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemSpinnerBinding.inflate(inflater, viewGroup, false)

        binding.currencyId.text = currencies[position]
        // Each entry must be a valid ISO 4217 code, otherwise getInstance throws when the dropdown
        // is opened.
        binding.currencyDescription.text = Currency.getInstance(currencies[position]).displayName
        
        return binding.root
    }




}
