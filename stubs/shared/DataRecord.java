// Stand-in for ML Kit's on-device face detection config record: module type and options.
package shared;

public class DataRecord {
    public Object type;
    public Object options;
}
