package de.lorsatec.jmspojo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation used at the parameter level of a {@link JMSMessageReceiver} method.<br>
 * 
 * <p>
 * Marks that the parameter is intended to receive the message header(s) of a listening message.
 *
 * @see JMSMessageReceiver
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface JMSMessageHeaders {

}
