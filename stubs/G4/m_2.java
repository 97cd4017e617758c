// Stand-in for Flutter's MessageCodec: no codec runs here, values pass as they are.
package G4;

public interface m_2 {
}
