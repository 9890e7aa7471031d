// Stand-in for the afinal library's FinalDb: keeps objects on the device across app starts. Each
// class's objects are a Java-serialized list in a file under context.getFilesDir(); an object whose
// @Id field equals a stored one's replaces it on save.
package net.tsz.afinal;

import android.content.Context;

import net.tsz.afinal.annotation.sqlite.Id;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FinalDb {

	private static final Object LOCK = new Object();
	private final File dir;

	private FinalDb(File dir) {
		this.dir = dir;
	}

	public static FinalDb create(Context context) {
		return new FinalDb(context.getFilesDir());
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Class<T> clazz) {
		synchronized (LOCK) {
			File file = fileOf(clazz);
			if (!file.isFile()) {
				return new ArrayList<>();
			}
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				return (List<T>) in.readObject();
			} catch (Exception e) {
				throw new IllegalStateException("cannot read " + file, e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void save(Object entity) {
		// Unlike the afinal library, which maps an entity's fields to SQLite table columns, this
		// stub writes whole objects with Java serialization, so an entity must be Serializable.
		if (!(entity instanceof Serializable)) {
			throw new IllegalArgumentException("not Serializable: " + entity);
		}
		synchronized (LOCK) {
			Class<?> clazz = entity.getClass();
			List<Object> all = new ArrayList<>(findAll((Class<Object>) clazz));
			Field id = idField(clazz);
			if (id != null) {
				Object key = valueOf(id, entity);
				if (key != null) {
					all.removeIf(o -> Objects.equals(key, valueOf(id, o)));
				}
			}
			all.add(entity);
			File file = fileOf(clazz);
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
				out.writeObject(all);
			} catch (Exception e) {
				file.delete();
				throw new IllegalStateException("cannot write " + file, e);
			}
		}
	}

	public void deleteAll(Class<?> clazz) {
		synchronized (LOCK) {
			fileOf(clazz).delete();
		}
	}

	private File fileOf(Class<?> clazz) {
		return new File(dir, "finaldb_" + clazz.getName() + ".ser");
	}

	private static Field idField(Class<?> clazz) {
		for (Field f : clazz.getDeclaredFields()) {
			if (f.isAnnotationPresent(Id.class)) {
				f.setAccessible(true);
				return f;
			}
		}
		return null;
	}

	private static Object valueOf(Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
