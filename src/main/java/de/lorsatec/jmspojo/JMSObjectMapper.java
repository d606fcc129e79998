package de.lorsatec.jmspojo;

/**
 * Converts payloads to and from the string form carried in JMS messages.
 */
public interface JMSObjectMapper {

  /**
   * In jms we only use strings. The object mapper deals with object serialization.
   */
  String serialize(Object object);

  /**
   * Deserializes a given string into the argument class.
   */
  <T> T deserialize(String serialized, Class<T> type);

}
