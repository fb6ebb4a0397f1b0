package hu.dorraren.arfolyamkukker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import hu.dorraren.arfolyamkukker.databinding.ItemRateBinding
import hu.dorraren.arfolyamkukker.util.PairMoveCallback
import java.util.Collections

/**
 * Adapter for drawing the rate items in a list from a list of [ExchangePair]s
 */
class RateAdapter(
    private var pairList: List<ExchangePair>,
    private val onItemClicked: (ExchangePair) -> Unit = {}
) :
    RecyclerView.Adapter<RateAdapter.RateViewHolder>(), PairMoveCallback.PairTouchHelperContract {

    /**
     * Custom ViewHolder for an exchange rate item
     */
    class RateViewHolder(private val binding: ItemRateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Drawing individual list item
         */
        fun bind(pair: ExchangePair) {
            // The count is prefixed only when it is not 1, so a unit of 100 gives "100 JPY/HUF"
            // and a unit of 1 gives "EUR/HUF".
            val sourceName =
                if (pair.sourceUnit != 1) "${pair.sourceUnit} " else ""
            binding.pairId.text = "$sourceName" + pair.source + "/" + pair.destination
            // String.format uses the device's default locale, so the decimal separator follows it,
            // for example a comma on Hungarian devices.
            binding.rate.text = String.format("%.2f", pair.rate)
            val formattedChange = String.format("%.2f", pair.change)
            // A plus sign is added only for positive changes. Negative values already carry their
            // minus sign from the format, and zero shows as "0.00".
            binding.change.text =
                (if (pair.change > 0) "+" else "") + formattedChange
            // changePerc is a fraction, so 0.0123 is shown as "1.23%". Its sign prefix follows
            // change, not changePerc.
            val formattedChangePerc = String.format("%.2f", pair.changePerc * 100) + "%"
            binding.changePerc.text =
                (if (pair.change > 0) "+" else "") + formattedChangePerc
        }
    }

    /**
     * Return a [RateViewHolder] from an item's binding for each data item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateAdapter.RateViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = RateViewHolder(binding)
        // The listener is set once per holder. The position is read at click time because the
        // holder is rebound to different items while scrolling.
        viewHolder.itemView.setOnClickListener {
            val currentPosition = viewHolder.adapterPosition
            onItemClicked(pairList[currentPosition])
        }
        return viewHolder
    }

    /**
     * Render each [ExchangePair] item on the list
     */
    override fun onBindViewHolder(holder: RateAdapter.RateViewHolder, position: Int) {
        holder.bind(pairList[position])
    }

    companion object {
        /**
         * Items count as the same when their source/destination pair matches. Contents are
         * compared with data class equality.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<ExchangePair>() {
            override fun areItemsTheSame(oldItem: ExchangePair, newItem: ExchangePair): Boolean {
                return oldItem.source == newItem.source && oldItem.destination == newItem.destination
            }

            override fun areContentsTheSame(oldItem: ExchangePair, newItem: ExchangePair): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * implemented from [PairMoveCallback.PairTouchHelperContract]. Swaps the two items in
     * [pairList] and notifies the move
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // pairList must be mutable at runtime, because Collections.swap throws
        // UnsupportedOperationException on a read-only list.
        Collections.swap(pairList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * implemented from [PairMoveCallback.PairTouchHelperContract]. Marks the card as dragged
     */
    override fun onRowSelected(viewHolder: RateViewHolder) {
        // This assumes the root of the item layout is a MaterialCardView, otherwise it throws
        // ClassCastException.
        val itemView = viewHolder.itemView as MaterialCardView
        itemView.isDragged = true
    }

    /**
     * implemented from [PairMoveCallback.PairTouchHelperContract]. Clears the dragged state of
     * the card and saves the current order of the pairs
     */
    override fun onRowClear(viewHolder: RateViewHolder) {
        val itemView = viewHolder.itemView as MaterialCardView
        itemView.isDragged = false
        // The whole order is saved once, when the drag ends, rather than on every move.
        BasicMnbRepository.updatePairs(pairList)
    }

    /**
     * implemented from [RecyclerView.Adapter.getItemCount]
     * @return the number of elements in the [pairList]
     */
    override fun getItemCount() = pairList.size

    /**
     * Overwrites the member variable pairList directly with [list].
     */
    fun changeList(list: List<ExchangePair>) {
        pairList = list
    }
}
