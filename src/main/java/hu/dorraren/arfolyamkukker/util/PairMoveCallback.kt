package hu.dorraren.arfolyamkukker.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import hu.dorraren.arfolyamkukker.adapter.RateAdapter

/**
 * Lets the rows of the rate list be reordered: a long press starts dragging a row up or down,
 * every step of the drag is passed to [PairTouchHelperContract.onRowMoved], and the end of the
 * drag to [PairTouchHelperContract.onRowClear]. Swiping is off.
 */
class PairMoveCallback(private val adapter: PairTouchHelperContract) : ItemTouchHelper.Callback() {

    interface PairTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(viewHolder: RateAdapter.RateViewHolder)
        fun onRowClear(viewHolder: RateAdapter.RateViewHolder)
    }

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is RateAdapter.RateViewHolder) {
            adapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is RateAdapter.RateViewHolder) adapter.onRowClear(viewHolder)
    }
}
