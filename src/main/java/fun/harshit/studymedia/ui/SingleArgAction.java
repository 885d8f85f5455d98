/*
 * Captures one target and, on invoke(arg), casts both the target and the single call argument to
 * the types the chosen handler needs. In kinds 2 and 5 the argument is unboxed from Integer, which
 * throws a NullPointerException if arg is null. Kind 5 also catches every value outside 0–4.
 */
package fun.harshit.studymedia.ui;

import android.webkit.WebView;

import fun.harshit.studymedia.data.Audiobook;

public final class SingleArgAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object target;

   /**
    * The selector comes first, then the target.
    */
   public SingleArgAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$SpotifyView$now$1.queryAction((SpActions)this.target, (String)arg);
         case 1:
            return YouTubeFeedUiKt$YtSearchTab$results$1.addSideContent((p3.e_2)this.target, (w.r_2)arg);
         case 2:
            int position = (Integer)arg;
            return MediaUiKt.audiobookRow((Audiobook)this.target, position);
         case 3:
            return WebReaderKt.clearWebView((WebCtl)this.target, (WebView)arg);
         case 4:
            return YouTubeFeedUiKt.searchTab((W.b_2)this.target, (w.r_2)arg);
         default:
            int index = (Integer)arg;
            return YouTubeUiKt.onIndexSelected((p3.c_2)this.target, index);
      }
   }
}
