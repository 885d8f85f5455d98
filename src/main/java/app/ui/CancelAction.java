/*
 * Zero-argument action on a j1_2. Kind 0 resumes the stored continuation with ActionPerformed, and
 * any other kind calls the sheet's a() method.
 */
package app.ui;

import A3.h_2;
import L.j1_2;
import L.v1_2;
import c3.F_2;
import p3.a_2;

public final class CancelAction implements a_2 {
   public final int kind;
   public final j1_2 sheet;

   public CancelAction(j1_2 sheet, int kind) {
      this.kind = kind;
      this.sheet = sheet;
   }

   @Override
   public Object invoke() {
      switch(this.kind) {
         case 0:
            h_2 continuation = this.sheet.b;
            // The w() check guards the resume. When it returns false, the action does nothing and
            // still returns unit.
            if (continuation.w()) {
               continuation.resumeWith(v1_2.ActionPerformed);
            }

            return F_2.a;
         default:
            this.sheet.a();
            return F_2.a;
      }
   }
}
