// Stand-in for the widget toolkit's Form, seen as a form as a key source, 004's readable name
// (sensor.input.keys.KeyDevice); every form implements it.
package sensor.input.keys;

public interface KeyDevice {
}
