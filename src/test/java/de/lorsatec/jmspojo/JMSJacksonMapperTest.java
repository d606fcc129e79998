/*
 * Checks JMSJacksonMapper through the JMSObjectMapper interface. A map round-trips through JSON, a
 * String passes through unchanged in both directions, and malformed JSON comes out as
 * IllegalStateException.
 */
package de.lorsatec.jmspojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Tests of {@link JMSJacksonMapper}.
 */
public class JMSJacksonMapperTest {

  private final JMSObjectMapper mapper = new JMSJacksonMapper(new ObjectMapper());

  @Test
  public void mapsJsonAndPassesStringsThrough() {
    String json = mapper.serialize(Map.of("items", List.of(1, 2)));
    assertEquals(Map.of("items", List.of(1, 2)), mapper.deserialize(json, Map.class));
    // The result is not the quoted JSON form, and "abc" is not valid JSON either, so strings
    // bypass JSON conversion.
    assertEquals("abc", mapper.serialize("abc"));
    assertEquals("abc", mapper.deserialize("abc", String.class));
  }

  @Test
  public void invalidJsonGivesIllegalStateException() {
    assertThrows(IllegalStateException.class, () -> mapper.deserialize("{", Map.class));
  }

}
