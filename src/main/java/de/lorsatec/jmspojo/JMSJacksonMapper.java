/*
 * Converts objects to and from JSON strings for JMS text messages through the supplied Jackson
 * ObjectMapper, passing strings and null through untouched and rethrowing Jackson failures as
 * unchecked IllegalStateException.
 */
package de.lorsatec.jmspojo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * {@link JMSObjectMapper} implementation that uses jackson object mapping internally.
 */
public class JMSJacksonMapper implements JMSObjectMapper {

  private final ObjectMapper objectMapper;

  public JMSJacksonMapper(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public String serialize(Object object) {
    // Strings are returned as they are rather than JSON-encoded, so "abc" stays abc instead of
    // becoming "\"abc\"".
    if ((object instanceof String) || object == null) {
      return (String) object;
    }

    try {
      return this.objectMapper.writeValueAsString(object);
    } catch (JsonProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T deserialize(String serialized, Class<T> type) {
    // Mirrors serialize, so raw non-JSON text survives a round trip.
    if (type == String.class) {
      return (T) serialized;
    }

    try {
      return objectMapper.readValue(serialized, type);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

}
