package com.jalsarex.logistic.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.jalsarex.logistic.activity.SplashActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** Each layout's binding inflates it and throws when a view the binding names is missing there. */
    @Test
    public void everyBindingFindsAllItsViewsInItsLayout() throws Exception {
        String[] layouts = new File("src/main/res/layout").list();
        List<String> broken = new ArrayList<>();
        for (String layout : layouts) {
            // item_search.xml -> ItemSearchBinding
            StringBuilder name = new StringBuilder();
            for (String word : layout.replace(".xml", "").split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            Class<?> type = Class.forName("com.jalsarex.logistic.databinding." + name + "Binding");
            // A fresh themed activity for each, as two map layouts hold a <fragment> of the same id.
            LayoutInflater inflater = Robolectric.buildActivity(SplashActivity.class).setup().get().getLayoutInflater();
            try {
                type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                broken.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(28, layouts.length);
        assertEquals(new ArrayList<String>(), broken);
    }
}
