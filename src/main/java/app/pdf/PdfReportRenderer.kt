/*
 * Renders a report as PDF bytes from a loosely typed argument map, where the caller supplies every
 * string, color and table cell. A planning pass first splits the row indices into pages, using the
 * same row heights and vertical limits that the drawing pass uses. Each planned page is then
 * drawn: page one gets a brand block and a summary box, and later pages get only a short title
 * line. Every page then gets the table header, its rows and a page marker. Fonts and the logo are
 * read from Flutter assets through the loader's lookup keys. A failed font falls back to a system
 * sans-serif, and a failed logo is simply left out.
 */
package app.pdf

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.TextPaint
import android.text.TextUtils
import io.flutter.FlutterInjector
import java.io.ByteArrayOutputStream

object PdfReportRenderer {
    /**
     * Each argument is cast directly, so a missing key or a wrong type throws. Summary rows need a
     * label and a value, table rows need at least three cells with an optional memo fourth, and
     * columns needs at least three names.
     */
    fun buildReportPdf(context: Context, args: Map<*, *>): ByteArray {
        val title = args["title"] as String
        val account = args["account"] as String
        val period = args["period"] as String
        val generated = args["generated"] as String
        val empty = args["empty"] as String
        val pageFormat = args["page"] as String
        val primary = (args["primary"] as Number).toInt()
        val muted = (args["muted"] as Number).toInt()
        val rule = (args["rule"] as Number).toInt()
        val summary = (args["summary"] as List<*>).map { row ->
            (row as List<*>).map { it as String }
        }
        val columns = (args["columns"] as List<*>).map { it as String }
        val rows = (args["rows"] as List<*>).map { row ->
            (row as List<*>).map { it as String }
        }

        val regular = loadFont(Typeface.NORMAL, context, "Poppins-Regular.ttf")
        val bold = loadFont(Typeface.BOLD, context, "Poppins-SemiBold.ttf")
        val logo = try {
            val key = FlutterInjector.instance().flutterLoader()
                .getLookupKeyForAsset("assets/images/icon.png")
            context.assets.open(key).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

        val titlePaint = paint(bold, 18f, primary)
        val subPaint = paint(regular, 9f, muted)
        val textPaint = paint(regular, 9.5f, Color.BLACK)
        val boldTextPaint = paint(bold, 9.5f, Color.BLACK)
        val headPaint = paint(bold, 9f, Color.WHITE)
        val notePaint = paint(Typeface.create(regular, Typeface.ITALIC), 8.5f, muted)
        val rulePaint = Paint().apply { color = rule; strokeWidth = 0.6f }
        val headerBgPaint = Paint().apply { color = primary }

        // Page-break planning
        val pages = mutableListOf<List<Int>>()
        var current = mutableListOf<Int>()
        // First-page rows start at 230, which is the table top 204 plus the 18 header and 8 gap.
        // Later pages start at 90 (64 + 18 + 8). A row that would pass 792 moves to a new page.
        // For example, 28 plain rows on page one end at 790, so a 29th row, reaching 810, opens
        // page two.
        var y = 230f
        rows.forEachIndexed { i, row ->
            val h = if ((row.getOrNull(3) ?: "").isNotEmpty()) 32f else 20f
            if (y + h > 792f) {
                pages.add(current)
                current = mutableListOf()
                y = 90f
            }
            current.add(i)
            y += h
        }
        // The last page is always added, so empty input still yields one page, which carries the
        // empty message.
        pages.add(current)

        val doc = PdfDocument()
        pages.forEachIndexed { pageIdx, pageRows ->
            val page = doc.startPage(
                PdfDocument.PageInfo.Builder(PDF_W, PDF_H, pageIdx + 1).create()
            )
            val c = page.canvas
            var ty: Float
            if (pageIdx == 0) {
                // Brand block.
                var x = 40f
                if (logo != null) {
                    c.drawBitmap(logo, null, RectF(x, 40f, x + 36f, 76f), null)
                    x += 46f
                }
                c.drawText(title, x, 64f, titlePaint)
                c.drawText(account, 40f, 100f, textPaint)
                c.drawText(period, 40f, 116f, textPaint)
                c.drawText(generated, 40f, 132f, subPaint)

                // Summary.
                val boxTop = 146f
                // The box is 14 tall plus 16 per summary line, and each baseline sits 20 below the
                // top plus 16 per line.
                val boxH = 14f + summary.size * 16f
                c.drawRoundRect(RectF(40f, boxTop, 555f, boxTop + boxH), 6f, 6f,
                    Paint().apply { color = Color.argb(20, Color.red(primary), Color.green(primary), Color.blue(primary)) })
                summary.forEachIndexed { i, row ->
                    val rowY = boxTop + 20f + i * 16f
                    val paintUse = if (i == summary.size - 1) boldTextPaint else textPaint
                    c.drawText(row[0], 50f, rowY, paintUse)
                    val valW = paintUse.measureText(row[1])
                    // Values are right-aligned 10 inside the box's right edge, at 545.
                    c.drawText(row[1], 555f - 10f - valW, rowY, paintUse)
                }
                // The table starts at a fixed offset on the first page.
                ty = 204f
            } else {
                c.drawText(title, 40f, 54f, boldTextPaint)
                ty = 64f
            }

            // Table header.
            val headH = 18f
            c.drawRect(40f, ty, 555f, ty + headH, headerBgPaint)
            val dateX = 46f
            val descX = 132f
            val amtRightX = 549f
            // Header baselines sit 5.5 above the bottom of the 18-high bar.
            c.drawText(columns[0], dateX, ty + headH - 5.5f, headPaint)
            c.drawText(columns[1], descX, ty + headH - 5.5f, headPaint)
            // The amount header is right-aligned at 549, matching the amount cells.
            c.drawText(columns[2], amtRightX - headPaint.measureText(columns[2]), ty + headH - 5.5f, headPaint)
            ty += headH + 8f

            if (rows.isEmpty()) {
                // This message appears only when there are no rows at all, which can only happen
                // on the single planned page.
                c.drawText(empty, dateX, ty + 12f, subPaint)
            }
            pageRows.forEach { i ->
                val row = rows[i]
                val hasMemo = (row.getOrNull(3) ?: "").isNotEmpty()
                val h = if (hasMemo) 32f else 20f
                c.drawText(row[0], dateX, ty + 12f, textPaint)
                // The description is cut to 305 wide, so starting at 132 it ends by 437 and leaves
                // room for right-aligned amounts.
                val desc = TextUtils.ellipsize(
                    row[1], textPaint, 305f, TextUtils.TruncateAt.END
                ).toString()
                c.drawText(desc, descX, ty + 12f, textPaint)
                val amtW = boldTextPaint.measureText(row[2])
                c.drawText(row[2], amtRightX - amtW, ty + 12f, boldTextPaint)
                if (hasMemo) {
                    val note = TextUtils.ellipsize(row[3], notePaint, 305f, TextUtils.TruncateAt.END).toString()
                    c.drawText(note, descX, ty + 24f, notePaint)
                }
                ty += h
                // The divider sits 3 above the bottom of the row just drawn.
                c.drawLine(40f, ty - 3f, 555f, ty - 3f, rulePaint)
            }

            // Page marker.
            val pageText = String.format(pageFormat, pageIdx + 1, pages.size)
            c.drawText(pageText, 555f - subPaint.measureText(pageText), PDF_H - 24f, subPaint)

            doc.finishPage(page)
        }

        val out = ByteArrayOutputStream()
        doc.writeTo(out)
        // The document is closed only after its bytes have been written out.
        doc.close()
        return out.toByteArray()
    }

    fun paint(tf: Typeface, size: Float, color: Int): TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = tf
            textSize = size
            this.color = color
        }

    /**
     * The style only affects the fallback font; a font loaded from an asset ignores it.
     */
    fun loadFont(style: Int, context: Context, name: String): Typeface = try {
        val key = FlutterInjector.instance().flutterLoader()
            .getLookupKeyForAsset("assets/fonts/$name")
        Typeface.createFromAsset(context.assets, key)
    } catch (e: Exception) {
        Typeface.create(Typeface.SANS_SERIF, style)
    }

    /**
     * 595 by 842 points is A4 at 72 points per inch.
     */
    private const val PDF_W = 595
    private const val PDF_H = 842
}
