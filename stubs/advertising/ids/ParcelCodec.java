// Stand-in for the ads identifier library's parcel helper: only its marker value is read.
package advertising.ids;

public final class ParcelCodec {
    public static int marker = 1;
}
