package app.tango.protection;

import app.tango.internal.ConfigJsonWriter;
import app.tango.internal.JsonList;
import app.tango.internal.JsonListBuilder;
import app.tango.internal.TokenJsonWriter;
import app.tango.util.ByteEncoding;

import com.welrorel.protection.model.BuildConfig;

/**
 * The JSON form of a device configuration: the device properties, the device settings, the challenge
 * solution and the timings.
 */
final class FieldValue {
    final JsonList value;

    private FieldValue(JsonList value) {
        this.value = value;
    }

    static FieldValue of(BuildConfig config) {
        return new FieldValue(JsonListBuilder.create()
                .addNode(TokenJsonWriter.buildService(config.report.properties))
                .addNode(ConfigJsonWriter.buildService(config.report.settings))
                .append(ByteEncoding.encode(config.solution))
                .addNode(TimingSerializer.resolve(config.timings))
                .build());
    }
}
