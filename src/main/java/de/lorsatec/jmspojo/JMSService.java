/*
 * Adapts a plain object to JMS by calling one of its methods for each incoming message. The
 * constructor picks a public method annotated with JMSMessageReceiver, and onMessage fills that
 * method's parameters one by one. A JMSMessageHeaders parameter gets a map of the message
 * properties; any other parameter gets the text body, converted to that parameter's type by the
 * JMSObjectMapper. Checked failures are rethrown as JMSServiceException.
 */
package de.lorsatec.jmspojo;

import jakarta.jms.JMSException;
import jakarta.jms.Message;
import jakarta.jms.MessageListener;
import jakarta.jms.TextMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link MessageListener} that hands each message to an object's {@link JMSMessageReceiver}
 * method.
 */
public class JMSService implements MessageListener {

  private final Object service;

  private final JMSObjectMapper objectMapper;

  private final Method receiver;

  public JMSService(Object service, JMSObjectMapper objectMapper) {
    this.service = service;
    this.objectMapper = objectMapper;
    // getMethods covers only public methods, inherited ones included. With no annotated method,
    // construction fails, so no listener exists without a target.
    this.receiver = Arrays.stream(service.getClass().getMethods())
        .filter(method -> method.isAnnotationPresent(JMSMessageReceiver.class)).findFirst()
        .orElseThrow(() -> new JMSServiceException(
            "No @JMSMessageReceiver method in " + service.getClass().getName()));
  }

  @Override
  public void onMessage(Message message) {
    try {
      Parameter[] parameters = receiver.getParameters();
      Object[] arguments = new Object[parameters.length];
      for (int i = 0; i < parameters.length; i++) {
        if (parameters[i].isAnnotationPresent(JMSMessageHeaders.class)) {
          Map<String, Object> headers = new HashMap<>();
          // getPropertyNames yields an Enumeration, which Collections.list copies.
          // getObjectProperty keeps each value's own type. A message without properties gives an
          // empty map.
          for (Object name : Collections.list(message.getPropertyNames())) {
            headers.put((String) name, message.getObjectProperty((String) name));
          }
          arguments[i] = headers;
        } else {
          // The body is read again for each such parameter, so every non-header parameter receives
          // the whole body converted to its own type.
          arguments[i] =
              objectMapper.deserialize(((TextMessage) message).getText(), parameters[i].getType());
        }
      }
      receiver.invoke(service, arguments);
    } catch (InvocationTargetException e) {
      // This catch must come before the ReflectiveOperationException catch below, since it is a
      // subclass of it. It unwraps the error so the receiver's own exception becomes the cause.
      throw new JMSServiceException(e.getCause());
    } catch (JMSException | ReflectiveOperationException e) {
      throw new JMSServiceException(e);
    }
  }

}
