/*
 * Fills a LazyVerticalGrid receiver with up to three parts. A filter header is added when events
 * is empty, then one block of sections.a() items, then ClipScreens.gridFooterContent when events
 * is not empty. The item key, span, type and content lambdas all read the same sections object, so
 * index i refers to the same entry in each. Spans come from ContentLambda(9), which gives section
 * headers their own width.
 */
package app.ui3;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.analysis.PlayerViewModel;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;

public final class ShotGridContent implements Function1 {
    public final List events;
    public final ca.h_2 sections;
    public final HighlightFilter filter;
    public final PlayerViewModel selection;
    public final File outputFile;
    public final Map thumbnails;
    public final CaptureSession session;
    public final e2.g1_2 onSelect;
    public final e2.g1_2 onExport;
    public final e2.g1_2 onShare;

    public ShotGridContent(List events, ca.h_2 sections, HighlightFilter filter, PlayerViewModel selection,
            File outputFile, Map thumbnails, CaptureSession session, e2.g1_2 onSelect, e2.g1_2 onExport,
            e2.g1_2 onShare) {
        this.events = events;
        this.sections = sections;
        this.filter = filter;
        this.selection = selection;
        this.outputFile = outputFile;
        this.thumbnails = thumbnails;
        this.session = session;
        this.onSelect = onSelect;
        this.onExport = onExport;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object o) {
        n1.i_2 gridScope = (n1.i_2) o;
        pa.j_2.e("$this$LazyVerticalGrid", gridScope);
        List events = this.events;
        // The filter header, keyed by SelectorFunction(18), is added only for an empty event list.
        if (events.isEmpty()) {
            app.state.SelectorFunction headerKey = new app.state.SelectorFunction(18);
            HighlightFilterContent filterContent = new HighlightFilterContent(filter, 1);
            n1.i_2.X(gridScope, headerKey, new m2.t_2(-1430374892, filterContent, true));
        }
        app.state.SelectorFunction keyFactory = new app.state.SelectorFunction(19);
        ContentLambda spanLambda = new ContentLambda(9);
        SectionList: {
        }
        ca.h_2 sections = this.sections;
        int sectionCount = sections.a();
        p3.r0_2 itemKeyLambda = new p3.r0_2(keyFactory, 11, sections);
        b2.k0_2 itemSpanLambda = new b2.k0_2(spanLambda, 17, sections);
        p3.p1_2 itemTypeLambda = new p3.p1_2(sections, 12);
        PlayerListItemContent itemContent = new PlayerListItemContent(sections, selection, outputFile, thumbnails,
                session, onSelect, onExport, onShare);
        m2.t_2 itemLambda = new m2.t_2(699646206, itemContent, true);
        // All sectionCount items are registered in one call on gridScope.c, and d is set to true
        // right after.
        gridScope.c.b(sectionCount, new n1.g_2(itemKeyLambda, itemSpanLambda, itemTypeLambda, itemLambda));
        gridScope.d = true;
        if (!events.isEmpty()) {
            // The footer, keyed by SelectorFunction(20), appears only when there are events, so
            // the header and footer never appear together.
            n1.i_2.X(gridScope, new app.state.SelectorFunction(20), ClipScreens.gridFooterContent);
        }
        return ba.n_2.a;
    }
}
