// Stand-in for the afinal library's sqlite Id annotation: marks the key field of an object kept
// by FinalDb (saving an object whose key is already stored replaces the stored one).
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
