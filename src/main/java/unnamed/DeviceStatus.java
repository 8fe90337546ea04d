/*
 * Holds an immutable snapshot of device readings: battery level and velocity, proximity,
 * orientation, and RAM and disk use, as a concrete Report.Record.Entry.Device. Instances come only
 * from DeviceStatusBuilder, whose build checks that every required property was set and then calls
 * the private constructor. equals compares against any Device through its getters, so it can match
 * another implementation holding the same values, and hashCode mixes the same six fields.
 */
package unnamed;

final class DeviceStatus extends Report.Record.Entry.Device {

  private final Double batteryLevel;
  private final int batteryVelocity;
  private final boolean proximityOn;
  private final int orientation;
  private final long ramUsed;
  private final long diskUsed;

  @Override
  public boolean getProximityOn() {
    return proximityOn;
  }

  @Override
  public long getRamUsed() {
    return ramUsed;
  }

  @Override
  public int getOrientation() {
    return orientation;
  }

  @Override
  public long getDiskUsed() {
    return diskUsed;
  }

  @Override
  public int getBatteryVelocity() {
    return batteryVelocity;
  }

  @Override
  public Double getBatteryLevel() {
    return batteryLevel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Report.Record.Entry.Device) {
      Report.Record.Entry.Device that = (Report.Record.Entry.Device) o;
      // batteryLevel is the only field that may be null, so it is compared null-safely; the rest
      // are primitives compared with ==.
      return (batteryLevel == null ? that.getBatteryLevel() == null : batteryLevel.equals(that.getBatteryLevel()))
          && batteryVelocity == that.getBatteryVelocity()
          && proximityOn == that.getProximityOn()
          && orientation == that.getOrientation()
          && ramUsed == that.getRamUsed()
          && diskUsed == that.getDiskUsed();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed into h and h is then multiplied by 1000003 before the next field, so
    // field order changes the result and int overflow simply wraps.
    int h = 1000003;
    h ^= (batteryLevel == null) ? 0 : batteryLevel.hashCode();
    h *= 1000003;
    h ^= batteryVelocity;
    h *= 1000003;
    // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses.
    h ^= proximityOn ? 1231 : 1237;
    h *= 1000003;
    h ^= orientation;
    h *= 1000003;
    // Folds the 64-bit value into 32 bits by XORing its high and low halves, as Long.hashCode
    // does.
    h ^= (int) ((ramUsed >>> 32) ^ ramUsed);
    h *= 1000003;
    h ^= (int) ((diskUsed >>> 32) ^ diskUsed);
    return h;
  }

  @Override
  public String toString() {
    return "Device{batteryLevel=" + batteryLevel + ", batteryVelocity=" + batteryVelocity
        + ", proximityOn=" + proximityOn + ", orientation=" + orientation + ", ramUsed=" + ramUsed
        + ", diskUsed=" + diskUsed + "}";
  }

  private DeviceStatus(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation,
      long ramUsed, long diskUsed) {
    this.batteryLevel = batteryLevel;
    this.batteryVelocity = batteryVelocity;
    this.proximityOn = proximityOn;
    this.orientation = orientation;
    this.ramUsed = ramUsed;
    this.diskUsed = diskUsed;
  }
  /**
   * Fields are boxed so that build can tell an unset property (null) from one set to zero or
   * false.
   */
  static final class DeviceStatusBuilder extends Report.Record.Entry.Device.Builder {
    private Double batteryLevel;
    private Integer batteryVelocity;
    private Boolean proximityOn;
    private Integer orientation;
    private Long ramUsed;
    private Long diskUsed;
    @Override
    public Report.Record.Entry.Device.Builder setBatteryLevel(Double batteryLevel) {
      this.batteryLevel = batteryLevel;
      return this;
    }

    @Override
    public Report.Record.Entry.Device.Builder setBatteryVelocity(int batteryVelocity) {
      this.batteryVelocity = batteryVelocity;
      return this;
    }

    @Override
    public Report.Record.Entry.Device.Builder setProximityOn(boolean proximityOn) {
      this.proximityOn = proximityOn;
      return this;
    }

    @Override
    public Report.Record.Entry.Device.Builder setOrientation(int orientation) {
      this.orientation = orientation;
      return this;
    }

    @Override
    public Report.Record.Entry.Device.Builder setRamUsed(long ramUsed) {
      this.ramUsed = ramUsed;
      return this;
    }

    @Override
    public Report.Record.Entry.Device.Builder setDiskUsed(long diskUsed) {
      this.diskUsed = diskUsed;
      return this;
    }

    @Override
    public Report.Record.Entry.Device build() {
      // Unset required properties are collected so that one exception names them all; if only
      // ramUsed and diskUsed were never set, the message is "Missing required properties: ramUsed
      // diskUsed". batteryLevel is not checked and may stay null.
      String missing = "";
      if (batteryVelocity == null) {
        missing += " batteryVelocity";
      }
      if (proximityOn == null) {
        missing += " proximityOn";
      }
      if (orientation == null) {
        missing += " orientation";
      }
      if (ramUsed == null) {
        missing += " ramUsed";
      }
      if (diskUsed == null) {
        missing += " diskUsed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above guarantee that each boxed required field is non-null, so unboxing into
      // the constructor cannot throw.
      return new DeviceStatus(batteryLevel, batteryVelocity, proximityOn, orientation, ramUsed, diskUsed);
    }
  }
}
