/*
 * Inflates every layout that the generated data-binding mapper knows, under the app theme, and
 * checks each one against the binding compiler's naming. The concrete binding must be the Impl
 * subclass of the abstract class named after the layout. Every public instance field of that
 * abstract class must be non-null and must be the view in the inflated tree whose resource id,
 * camel-cased, equals the field's name. camel rebuilds the compiler's names from layout and id
 * names.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void everyBindingLayoutInflatesToItsOwnBindingWithEveryFieldBoundToItsView() throws Exception {
        // Views are inflated against the app's theme rather than the bare application context, so
        // theme attributes in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper is asked for the tag "layout/<name>_0"; only a layout whose tag maps back
            // to its own R id is tested, so layouts without bindings are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != layout.getInt(null)) continue;
            layouts++;
            // A parent is passed so the root gets layout params, but attachToRoot is false, so the
            // root stays detached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), false);
            assertNotNull(name, binding);
            // The leading "_" makes camel capitalize the first letter: "adapter_chat" gives
            // "AdapterChatBinding".
            String bindingClass = "com.live.mepl.databinding." + camel("_" + name) + "Binding";
            assertEquals(name, bindingClass + "Impl", binding.getClass().getName());
            assertEquals(name, bindingClass, binding.getClass().getSuperclass().getName());
            View root = binding.getRoot();
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                // Only public instance fields are the bound views; static and non-public members
                // of the binding class are skipped.
                if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
                Object value = field.get(binding);
                String what = name + "." + field.getName();
                assertNotNull(what, value);
                // Included layouts are held as nested bindings and view stubs as proxies, so both
                // are compared through the view they wrap.
                View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot()
                        : value instanceof ViewStubProxy ? ((ViewStubProxy) value).getViewStub() : (View) value;
                // The field holds this layout's view of the id it is named after.
                String id = context.getResources().getResourceEntryName(view.getId());
                assertEquals(what, field.getName(), camel(id));
                // findViewById returns the first view carrying the id, so a duplicate id earlier
                // in the tree makes this fail.
                assertSame(what, view, root.getId() == view.getId() ? root : root.findViewById(view.getId()));
            }
        }
        // Pins how many layouts passed the filter above, so adding or removing a binding layout
        // changes this count.
        assertEquals(42, layouts);
    }

    /** "al_btSkip" -> "alBtSkip", "_adapter_chat" -> "AdapterChat", as the binding compiler names things. */
    private static String camel(String s) {
        StringBuilder out = new StringBuilder();
        boolean up = false;
        for (char c : s.toCharArray()) {
            // A pending capital is used only by the next non-underscore character, so "a__b" gives
            // "aB" and a trailing underscore is dropped: "a_" gives "a".
            if (c == '_') {
                up = true;
            } else {
                out.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return out.toString();
    }
}
