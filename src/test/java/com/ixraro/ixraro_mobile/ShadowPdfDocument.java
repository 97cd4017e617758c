// The host's part: PdfDocument's native side is absent under Robolectric, so this shadow keeps
// the finished pages' sizes and writes a minimal real PDF with one empty page for each.
package com.ixraro.ixraro_mobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Pages are kept only as sizes, so whatever is drawn on a page's canvas never reaches the written
 * file.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * One [width, height] pair per finished page, in finishing order.
     */
    private final List<int[]> pages = new ArrayList<>();

    /**
     * Empty, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // A bitmap of the page's size backs the canvas, so drawing calls work even though the
        // output is discarded.
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        // PdfDocument.Page has no public constructor, so it is built by reflection.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // A page counts only once it is finished; a started but unfinished page does not appear in
        // the output.
        pages.add(new int[]{page.getInfo().getPageWidth(), page.getInfo().getPageHeight()});
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object 1 is the catalog and object 2 the page tree, so pages start at object 3; for two
        // pages Kids reads "3 0 R 4 0 R " with Count 2, and for no pages Kids is empty with Count
        // 0.
        for (int i = 0; i < pages.size(); i++) kids.append(3 + i).append(" 0 R ");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int[] size : pages) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size[0] + " " + size[1] + "] >>");
        }
        for (int i = 0; i < objects.size(); i++) {
            // Offsets are character positions, which equal byte positions because the text is
            // written as US-ASCII.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The cross-reference table has one more entry than there are objects, because entry 0 is
        // the required free entry.
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        // Each offset is zero-padded to ten digits, for example 9 becomes 0000000009.
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void close() {
    }
}
