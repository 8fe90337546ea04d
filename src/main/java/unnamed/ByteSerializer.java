/*
 * Turns any object into bytes through one shared MessageEncoder, built once with
 * EncoderConfig.CONFIG when the class loads. Because encode is static, callers never need an
 * instance.
 */
package unnamed;

public abstract class ByteSerializer
{
    private static final MessageEncoder codec = MessageEncoder.builder()
        .configureWith(EncoderConfig.CONFIG).build();
    
    private ByteSerializer()
    {
    }
    public static byte[] encode(final Object value) {
        return codec.encode(value);
    }
    public abstract Schema getSchema();
} // class ByteSerializer
