/*
 * Runs JMSService against a non-persistent ActiveMQ broker started inside the JVM by the vm URL.
 * It sends a JSON text message with one string property and checks that the receiver gets the body
 * as a map and the properties as headers. It also checks that an object without an annotated
 * method is refused when the service is built.
 */
package de.lorsatec.jmspojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.jms.Connection;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

/**
 * Tests of {@link JMSService} on a broker inside this JVM.
 */
public class JMSServiceTest {

  /** A receiver as a caller writes it. */
  public static class Orders {

    /**
     * Delivery happens on the broker's thread, so this queue passes results to the test thread in
     * order: body first, then headers.
     */
    final BlockingQueue<Map<?, ?>> received = new LinkedBlockingQueue<>();

    @JMSMessageReceiver
    public void order(Map<?, ?> order, @JMSMessageHeaders Map<String, Object> headers) {
      received.add(order);
      received.add(headers);
    }

  }

  @Test
  public void handsMessageToReceiver() throws Exception {
    Orders orders = new Orders();
    try (Connection connection =
        new ActiveMQConnectionFactory("vm://test?broker.persistent=false").createConnection()) {
      Session session = connection.createSession();
      session.createConsumer(session.createQueue("orders"))
          .setMessageListener(new JMSService(orders, new JMSJacksonMapper(new ObjectMapper())));
      // Messages are delivered only after start, and the listener is attached beforehand.
      connection.start();
      TextMessage message = session.createTextMessage("{\"id\":7,\"item\":\"tea\"}");
      message.setStringProperty("customer", "ann");
      session.createProducer(session.createQueue("orders")).send(message);
      // poll returns null after nine seconds if nothing arrives. Jackson reads 7 as an Integer, so
      // this equals Map.of("id", 7, ...).
      assertEquals(Map.of("id", 7, "item", "tea"), orders.received.poll(9, TimeUnit.SECONDS));
      assertEquals("ann", orders.received.poll(9, TimeUnit.SECONDS).get("customer"));
    }
  }

  @Test
  public void objectWithoutReceiverIsRefused() {
    // Passing a null mapper is harmless here because the constructor only stores it.
    assertThrows(JMSServiceException.class, () -> new JMSService(new Object(), null));
  }

}
