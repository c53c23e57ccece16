package com.teldavio.worktracker;

import android.view.View;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\u00000\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u001a'\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0018\u0010\u0003\u001a\u0014\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00010\u0004H\u0080\u0004\u001a\u001b\u0010\u0007\u001a\u00020\u0001*\u00020\b2\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00010\tH\u0080\u0004\u001a'\u0010\n\u001a\u00020\u0001*\u00020\u000b2\u0018\u0010\f\u001a\u0014\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\u00010\u0004H\u0080\u0004\u00a8\u0006\u000e", d2 = {"onCheckedChanged",
    "", "Landroidx/appcompat/widget/SwitchCompat;", "function", "Lkotlin/Function2;", "Landroid/widget/CompoundButton;", "", "onClick", "Landroid/view/View;", "Lkotlin/Function0;",
    "onProgressChanged", "Landroid/widget/SeekBar;", "updateZoom", "", "app_release"})
public final class ViewExtensions {
  public static final void onClick(View receiver, final Function0<Unit> function) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    Intrinsics.checkParameterIsNotNull(function, "function");
    receiver.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            function.invoke();
          }
        });
  }
}
