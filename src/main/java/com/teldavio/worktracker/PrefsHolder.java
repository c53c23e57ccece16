package com.teldavio.worktracker;

import a.f.a.a_2;
import a.f.b.s;
import a.f.b.w;
import a.g_2;
import a.h_2;
import a.i.k;
import a.m;
import com.teldavio.worktracker.utils.Prefs;

@m(a = {1, 1, 13}, b = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\"\u001b\u0010\0\u001a\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0004\u0010\u0005\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", c = {"prefs",
    "Lcom/teldavio/worktracker/utils/Prefs;", "getPrefs", "()Lcom/teldavio/worktracker/utils/Prefs;", "prefs$delegate",
    "Lkotlin/Lazy;", "app_release"})
public final class PrefsHolder {
  static final k[] delegates = new k[] { (k)w.a(new s(w.a(PrefsHolder.class, "app_release"), "prefs", "getPrefs()Lcom/teldavio/worktracker/utils/Prefs;")) };
  
  private static final g_2 prefsLazy = h_2.a((a_2)PrefsInitializer.INSTANCE);
  
  public static final Prefs getPrefs() {
    g_2 lazy = prefsLazy;
    k property = delegates[0];
    return (Prefs)lazy.a();
  }
}
