/*
 * Shows a list of currencies as rows with the stored code and its localized name, and reports a
 * tapped row's currency through the callback given at construction. Updates go through submitList,
 * and DiffUtil decides row changes by code identity and full equality.
 */
package hu.dorraren.arfolyamkukker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.dorraren.arfolyamkukker.data.database.Currency
import hu.dorraren.arfolyamkukker.databinding.CurrencyItemBinding

class CurrencyAdapter(private val onItemClicked: (Currency) -> Unit):
    ListAdapter<Currency, CurrencyAdapter.CurrencyViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = CurrencyItemBinding.inflate(inflater, parent, false)
        val holder = CurrencyViewHolder(binding)
        // The listener is set once per holder and looks up the position at click time, so a
        // recycled holder reports the item it currently shows, not the one it was created for.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            // A row being removed or rebound has no position.
            if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position))
        }

        return holder
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val currency = getItem(position)
        // getInstance needs an ISO 4217 code and throws IllegalArgumentException for any other
        // name; displayName follows the device's default locale.
        val customCurrency:java.util.Currency = java.util.Currency.getInstance(currency.name)
        holder.bind(currency, customCurrency.displayName )

    }


    class CurrencyViewHolder(private var binding: CurrencyItemBinding):
            RecyclerView.ViewHolder(binding.root) {

                fun bind(currency: Currency, description:String) {
                    binding.symbol.text=currency.name
                    binding.description.text = description

                }
            }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Currency>() {
            // Rows with the same code count as the same item, so a change in any other field
            // rebinds the existing row instead of removing and inserting one.
            override fun areItemsTheSame(oldItem: Currency, newItem: Currency): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Currency, newItem: Currency): Boolean {
                return oldItem == newItem
            }
        }
    }

}
