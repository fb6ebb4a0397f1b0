/*
 * Draws one exchange-rate chart per list item onto a SurfaceView. bind stores the item's Graph and
 * registers the holder as the surface callback, surfaceCreated sets up the paints from the four
 * colors, and surfaceChanged renders the whole chart in one pass: date grid and labels, value
 * grid, a translucent filled area, the rate line, then a frame. Rates of 0.0 are treated as
 * missing and skipped when drawing.
 */
package hu.dorraren.arfolyamkukker.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.dorraren.arfolyamkukker.databinding.ItemGraphBinding
import hu.dorraren.arfolyamkukker.graph.Graph
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class GraphAdapter(private val colors:List<Int>):
        ListAdapter<Graph, GraphAdapter.GraphViewHolder>(Diffcallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGraphBinding.inflate(inflater, parent, false)
        return GraphViewHolder(binding, colors)
    }

    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        val graph = getItem(position)
        holder.bind(graph)
    }


    /**
     * Shows the current graphs. A copy is submitted, so the differ never holds the view model's
     * list.
     */
    fun setGraphs(graphs: LiveData<List<Graph>>) {
        submitList(graphs.value?.toList())
    }

    class GraphViewHolder(private val binding: ItemGraphBinding,
                          private val colors:List<Int>):
            RecyclerView.ViewHolder(binding.root), SurfaceHolder.Callback {
        private lateinit var graph: Graph
        private val linePaint = Paint()
        private val pathPaint = Paint()
        private val gridPaint = Paint()
        private val framePaint = Paint()
        private val textPaint = Paint()

        override fun surfaceCreated(holder: SurfaceHolder) {
            // todo set attributes according to theme!
            if (colors.size != 4) throw IllegalArgumentException("Nr of Colors must be 3!")
            linePaint.color = colors[1]
            linePaint.style = Paint.Style.STROKE
            linePaint.strokeWidth = 3f

            // same colors as line but 80% transparent
            pathPaint.color = colors[1] - 0xcc000000.toInt()
            pathPaint.style = Paint.Style.FILL

            gridPaint.color = colors[2]
            gridPaint.style = Paint.Style.STROKE
            gridPaint.strokeWidth = 1f
            gridPaint.textSize=18f

            framePaint.color = colors[2]
            framePaint.style = Paint.Style.STROKE
            framePaint.strokeWidth = 4f

            textPaint.color = colors[3]
            textPaint.style = Paint.Style.FILL
            textPaint.strokeWidth = 1f
            textPaint.textSize=18f

        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            val canvas = holder.lockCanvas()
            canvas.drawColor(colors[0])
            // Points are spread so the first sits at x = 0 and the last at x = width; for 31
            // points on a 1080 px surface each column is 36 px.
            val widthColumn = width.toFloat() / (graph.list.size-1)
            // All text metrics scale with width: at 1080 px border is 36, textHeight 12, and
            // textBorder 43.2 (border times 1.2), the strip kept for date labels at the bottom.
            val border = width/30f
            val textHeight = border/3f
            val textBorder = border + border/10f*2f
            textPaint.textSize=border
            var min_on_screen = 0.0
            var max_on_screen = 0.0

            var i=0
            for(exchangeRate in graph.list) {
                // min_on_screen starts at 0.0, which also means unset, so the first rate is taken
                // and afterwards only smaller nonzero rates replace it; max_on_screen starts at
                // 0.0 and so tracks the largest positive rate.
                if (exchangeRate.rate < min_on_screen && exchangeRate.rate != 0.0 || min_on_screen == 0.0) {
                    min_on_screen = exchangeRate.rate
                }

                if (exchangeRate.rate > max_on_screen) {
                    max_on_screen = exchangeRate.rate
                }

                val x = i*widthColumn

                // vertical grid lines: every day below 10 points, every Monday below 33, else every first of month
                if (graph.list.size < 10) {
                    canvas.drawLine(x,0f, x, height.toFloat()-textBorder, gridPaint)
                    canvas.drawText(LocalDate.parse(
                        exchangeRate.date,
                        DateTimeFormatter.ISO_DATE).dayOfMonth.toString(),
                        x, height.toFloat(), textPaint
                    )
                } else if (graph.list.size < 33) {
                    if (LocalDate.parse(
                                exchangeRate.date,
                                DateTimeFormatter.ISO_DATE,
                        ).dayOfWeek == DayOfWeek.MONDAY) {
                        canvas.drawLine(x, 0f, x, height.toFloat() - textBorder, gridPaint)
                        canvas.drawText(
                            LocalDate.parse(
                                    exchangeRate.date,
                                    DateTimeFormatter.ISO_DATE,
                            ).dayOfMonth.toString(),
                            x, height.toFloat(), textPaint
                        )
                    }
                } else {
                    if (LocalDate.parse(exchangeRate.date,
                        DateTimeFormatter.ISO_DATE).dayOfMonth == 1) {
                        canvas.drawLine(x, 0f, x, height.toFloat()-textBorder, gridPaint)
                        canvas.drawText(
                                toRoman(
                                        LocalDate.parse(
                                                exchangeRate.date,
                                                DateTimeFormatter.ISO_DATE
                                        ).monthValue),
                                x, height.toFloat(), textPaint
                        )
                    }
                }

                i += 1
            }


            // calculate vertical borders of the chart
            val topMargin = height-(textBorder + 2f*textHeight)
            // scale - pixel/value
            val scale = topMargin/(max_on_screen.toFloat()-min_on_screen.toFloat())
            // stepSize first drops by powers of ten until it is at most a fifth of the range, then
            // doubles until neighbouring lines are at least 2*border apart. Example: rates 300 to
            // 320 on a 1080 x 600 px surface give topMargin 532.8 and scale 26.64 px per unit;
            // 1000 falls to 1, then doubles to 4 (106.56 px, at least 72).
            var stepSize = 1000.0
            while (stepSize>(max_on_screen-min_on_screen)/5) stepSize/=10
            while (stepSize*scale < border*2) {
                stepSize = stepSize*2
            }
            // The first value line is a multiple of stepSize between min and min + stepSize: in
            // the example 304 - 304 % 4 = 304.
            val firstRateValue = min_on_screen+stepSize
            val firstRateVisible = firstRateValue - firstRateValue%stepSize
            var actualRate = firstRateVisible

            var lineIndex = 1
            // zero position
            val zeroPosition = (height.toFloat() - (textBorder+textHeight)).toDouble()
            // zeroPosition is the y of the lowest rate, one textHeight above the label strip
            // (544.8 in the example); the highest rate maps to zeroPosition minus topMargin, i.e.
            // y = 12. Lines are drawn while they stay below the top edge.
            while ((actualRate - min_on_screen) * scale < zeroPosition) {
                // calculate position of the actual line
                val position = (zeroPosition - (actualRate - min_on_screen) * scale).toFloat()
                canvas.drawLine(
                    0f,
                    position,
                    width.toFloat(),
                    position,
                    gridPaint
                )
                // String.format without a locale uses the device default, so the decimal separator
                // may be a comma.
                val posString = String.format("%.2f", actualRate)
                canvas.drawText(posString, 3f, position-3f, textPaint)
                // Each value is derived from firstRateVisible and the index rather than by
                // repeated addition, so floating-point error does not build up across lines.
                actualRate = firstRateVisible + lineIndex*stepSize
                lineIndex += 1
            }

            // draw a path
            val path = Path()
            // The fill polygon starts and ends on the bottom edge of the frame (height -
            // textBorder), so closing it shades the area under the curve; zero rates are skipped
            // and their neighbours are joined directly.
            path.moveTo(0f, height - textBorder)

            var pos = 0
            for(exchangeRate in graph.list) {
                if (exchangeRate.rate != 0.0) {
                    val x = pos*widthColumn
                    val y = (zeroPosition - ((exchangeRate.rate - min_on_screen) * scale)).toFloat()
                    path.lineTo(x, y)
                }
                pos += 1
            }
            path.lineTo(width.toFloat(), height - textBorder)
            path.close()
            canvas.drawPath(path, pathPaint)

            var lastx=0f
            var lasty=0f
            var hasLast = false
            pos = 0
            // Segments connect consecutive nonzero rates only; hasLast keeps the first drawn point
            // from being joined to the origin.
            for(exchangeRate in graph.list) {
                if (exchangeRate.rate != 0.0) {
                    val x = pos*widthColumn
                    val y = (zeroPosition - ((exchangeRate.rate - min_on_screen) * scale)).toFloat()
                    if (hasLast) {
                        canvas.drawLine(lastx, lasty, x, y, linePaint)
                    }
                    lastx = x
                    lasty = y
                    hasLast = true
                }
                pos += 1
            }

            // The frame stops at height - textBorder, leaving the bottom strip for the date labels
            // drawn at y = height.
            canvas.drawRect(0f, 0f, width.toFloat(), height-textBorder, framePaint)
            holder.unlockCanvasAndPost(canvas)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {

        }

        fun bind(graph: Graph) {
            // graph is assigned before the callback is added because surfaceChanged reads this
            // lateinit property once the surface exists.
            this.graph = graph

            binding.graphSurface.holder.addCallback(this)

            // A unit of 1 is omitted, and any other unit prefixes the title.
            val unit:String = if (graph.unit == 1) "" else
                graph.unit.toString()

            // The parts are joined with no separator, e.g. unit 100 with names JPY and HUF gives
            // 100JPYHUF.
            binding.testText.text = unit + graph.sourceName + graph.destinationName
        }

        private fun toRoman(month: Int): String {
            val map = mapOf(1 to "I", 2 to "II", 3 to "III", 4 to "IV", 5 to "V",
                    6 to "VI", 7 to "VII", 8 to "VIII", 9 to "IX", 10 to "X", 11 to "XI", 12 to "XII")
            // Any value outside 1 to 12 is shown as "-".
            return (map[month]?:"-")
        }
    }

    companion object {
        private val Diffcallback = object : DiffUtil.ItemCallback<Graph>() {
            // Both checks use equals, so a changed Graph counts as a new item and its row is
            // replaced rather than rebound in place.
            override fun areItemsTheSame(oldItem: Graph, newItem: Graph): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Graph, newItem: Graph): Boolean {
                return oldItem == newItem
            }
        }
    }
}
