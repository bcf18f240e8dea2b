/*
 * Copies an object graph by writing it with Java serialization into an in-memory byte array and
 * reading it back, so the object and everything it references must be Serializable.
 */
package ru.alrevo.mobile.commons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class ObjectUtils {

	public static <T> T deepClone(T object) {
		T copyObject = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutput out = null;
		ObjectInput in = null;

		try {
			out = new ObjectOutputStream(baos);
			out.writeObject(object);
			out.flush();

			ByteArrayInputStream bais = new ByteArrayInputStream(baos
					.toByteArray());

			in = new ObjectInputStream(bais);
			copyObject = (T) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			e.printStackTrace();
		} finally {
			try {
				baos.close();

				if (in != null)
					in.close();
			} catch (IOException ex) {
				// closing errors are ignored
			}
		}
		return copyObject;
	}
}
