/*
 * Captures fourteen values: three lists, a YtResult, three ints, a boolean, two floats and four
 * callbacks. On invoke it hands all of them, plus its argument cast to w.r_2, to
 * YouTubeFeedUiKt.addFeedResults in a single call, with no kind switch.
 */
package fun.harshit.studymedia.ui;

import java.util.List;

import fun.harshit.studymedia.data.YtResult;

public final class FeedResultsAction implements p3.c_2 {
   public final List items;
   public final List tracks;
   public final List entries;
   public final YtResult result;
   public final int pageCount;
   public final int page;
   public final int limit;
   public final boolean flag;
   public final float scale;
   public final float offset;
   public final p3.e_2 onChange;
   public final p3.a_2 onShow;
   public final p3.c_2 onSelect;
   public final p3.a_2 onClose;

   /**
    * The forwarded call in invoke lists the values in constructor order. Adding or reordering a
    * parameter means changing the constructor, the field and that call together.
    */
   public FeedResultsAction(final List items, final List tracks, final List entries, final YtResult result, final int pageCount, final int page, final int limit, final boolean flag, final float scale, final float offset, final p3.e_2 onChange, final p3.a_2 onShow, final p3.c_2 onSelect, final p3.a_2 onClose) {
      this.items = items;
      this.tracks = tracks;
      this.entries = entries;
      this.result = result;
      this.pageCount = pageCount;
      this.page = page;
      this.limit = limit;
      this.flag = flag;
      this.scale = scale;
      this.offset = offset;
      this.onChange = onChange;
      this.onShow = onShow;
      this.onSelect = onSelect;
      this.onClose = onClose;
   }

   @Override
   public final Object invoke(final Object value) {
      // Only references are stored, so a list changed by its owner after construction reaches
      // addFeedResults in its changed form.
      return YouTubeFeedUiKt.addFeedResults(this.items, this.tracks, this.entries, this.result, this.pageCount, this.page, this.limit, this.flag, this.scale, this.offset, this.onChange, this.onShow, this.onSelect, this.onClose, (w.r_2) value);
   }
}
