// Stand-in for the afinal library's FinalActivity: an Activity whose setContentView fills every
// field annotated @ViewInject(id = ...) (in this class and its superclasses) with findViewById(id).
package net.tsz.afinal;

import android.app.Activity;
import android.view.View;

import net.tsz.afinal.annotation.view.ViewInject;

import java.lang.reflect.Field;

public class FinalActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injectViews();
	}

	private void injectViews() {
		for (Class<?> c = getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = findViewById(inject.id());
				try {
					field.setAccessible(true);
					field.set(this, view);
				} catch (IllegalAccessException | IllegalArgumentException e) {
					throw new IllegalStateException("cannot inject view into " + c.getName() + "." + field.getName()
							+ " (found " + (view == null ? "null" : view.getClass().getName()) + ")", e);
				}
			}
		}
	}
}
