/*
 * Wraps one of several unrelated helpers, chosen by the constructor used, in four untyped fields
 * (owner, extra, helper, queue) and one int state whose meaning depends on that choice. A Paint
 * instance forwards drawing attributes; a TsState instance parses a program section into per-PID
 * stream readers; a queue instance posts playback events through a PostingHandler or holds them
 * until a slot frees up. Other constructors resolve an audio encoder format, pair concurrent
 * cameras, or build and drive a PlaybackEngine. Each method casts the fields to the types its own
 * constructor stored, so it only works on an instance built by that constructor.
 */
package app.media;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Looper;
import android.util.Pair;
import android.util.Range;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import alloc.DefaultAllocator;
import audio.AudioProfile;
import base.FrameListener;
import base.MediaItem;
import base.PlaybackEvent;
import bits.BitReader;
import bits.SegmentDecoder;
import app.media3.DataBuffer;
import bytes.ByteSource;
import camera.CameraAccessException;
import camera.CameraManagerCompat;
import check.Checks;
import chunks.ChunkSink;
import collect.ReadOnlyList;
import collect.ReadOnlyMap;
import collect.SingleItemList;
import compat.CameraUtil;
import core.AudioConfig;
import core.CameraInfo;
import core.ClockType;
import app.camera.dispatch.BackwardCompatException;
import app.camera.dispatch.Logger2;
import app.camera.dispatch.StreamCopy;
import extractor.DataSourceBase;
import extractor.ExtractorOutput;
import format.FormatHolder;
import formats.FormatList;
import graphics.ColorFilterWrapper;
import graphics.ColorUtils;
import graphics.PaintCompat;
import graphics.PathEffectWrapper;
import impl.AudioFormatBuilder;
import impl.CameraImpl;
import io.PositionHolder;
import app.media2.Factory;
import app.media2.LoadControl;
import app.media2.PlaybackEngine;
import app.media2.PlayerBuilder;
import app.media2.ServiceFactory;
import session.DataListener;
import session.ExtractorSettings;
import session.ListenerCallback;
import session.MediaSource;
import session.MediaSourceConfig;
import session.SessionListener;
import session.TsSession;
import source.ExtractorSource;
import spec.AudioSpec;
import track.DefaultTrackSelector;
import track.ParamsBuilder;
import track.TrackSelectorParams;
import ts.Ac3Reader;
import ts.Ac4Reader;
import ts.AdtsReader;
import ts.DvbSubtitleReader;
import ts.ElementaryStream;
import ts.H264Reader;
import ts.HevcReader;
import ts.Id3Reader;
import ts.LanguageEntry;
import ts.LpcmReader;
import ts.MetadataReader;
import ts.Mp3Reader;
import ts.PesReader;
import ts.SectionConfig;
import ts.SectionFilter;
import ts.SectionPassthroughReader;
import ts.TrackListener;
import ts.TsState;
import util.Assertions;
import util.ClockOption;
import util.ParsableByteArray;
import util.TimestampAdjuster;
import util.Util;

public final class StreamSession implements Lifecycle, ChunkSink, TrackListener, DataListener {

    /**
     * Holds the Paint, BitReader, FrameListener, DataSourceBase, MIME type string, an empty list
     * or the Context, depending on the constructor.
     */
    public final Object owner;

    public Object extra;

    public Object helper;

    public Object queue;

    /**
     * Means the cached blend mode, the number of free posting slots, the parser's own PID, a
     * count, a media type or the playback phase, depending on the constructor.
     */
    public int state;

    public StreamSession(Paint paint) {
        this.owner = paint;
        // Starting the cache at 3 means a first setBlendMode(3) is skipped as unchanged.
        this.state = 3;
    }

    /**
     * Any nonzero quality turns filtering on; only 0 turns it off.
     */
    public void setBitmapFiltering(int filterQuality) {
        ((Paint) this.owner).setFilterBitmap(!(filterQuality == 0));
    }

    /**
     * The last applied mode is cached in state, so repeating the same value never reaches
     * PaintCompat again.
     */
    public void setBlendMode(int blendMode) {
        if (this.state == blendMode) {
            return;
        }
        this.state = blendMode;
        Paint paint = (Paint) this.owner;
        PaintCompat.INSTANCE.setBlendMode(paint, blendMode);
    }

    /**
     * Maps a 0..1 alpha to 0..255 by rounding half to even, e.g. 0.5 gives rint(127.5) = 128.
     */
    public void setAlpha2(float alpha) {
        ((Paint) this.owner).setAlpha((int) (float) Math.rint(alpha * 255.0F));
    }

    public void setColor2(long color) {
        ((Paint) this.owner).setColor(ColorUtils.toArgb(color));
    }

    public void setColorFilter2(ColorFilterWrapper colorFilterWrapper) {
        // Keeping the wrapper in helper lets it be held alongside the paint; a null wrapper clears
        // the paint's filter.
        this.helper = colorFilterWrapper;
        ((Paint) this.owner).setColorFilter(colorFilterWrapper != null ? colorFilterWrapper.filter : null);
    }

    // Maps the paint's stroke cap back to the values accepted by setStrokeCap2.
    public int getStrokeCapValue() {
        Paint.Cap strokeCap = ((Paint) this.owner).getStrokeCap();
        // A missing cap reports 0, the same code as BUTT.
        if (strokeCap == null) {
            return 0;
        }
        switch (strokeCap) {
            case BUTT:
                return 0;
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
        }
        return 0;
    }

    public void setPathEffect2(PathEffectWrapper pathEffectWrapper) {
        ((Paint) this.owner).setPathEffect(pathEffectWrapper != null ? pathEffectWrapper.effect : null);
        this.queue = pathEffectWrapper;
    }

    public void setShader2(Shader shader) {
        this.extra = shader;
        ((Paint) this.owner).setShader(shader);
    }

    /**
     * Codes are 0 BUTT, 1 ROUND and 2 SQUARE; any other value falls back to BUTT, so only 0..2
     * read back unchanged through getStrokeCapValue.
     */
    public void setStrokeCap2(int cap) {
        ((Paint) this.owner).setStrokeCap(cap == 2 ? Paint.Cap.SQUARE : cap == 1 ? Paint.Cap.ROUND : cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    // Maps the paint's stroke join back to the values accepted by setStrokeJoin2.
    public int getStrokeJoinValue() {
        Paint.Join strokeJoin = ((Paint) this.owner).getStrokeJoin();
        // A missing join reports 0, the same code as MITER.
        if (strokeJoin == null) {
            return 0;
        }
        switch (strokeJoin) {
            case MITER:
                return 0;
            case BEVEL:
                return 2;
            case ROUND:
                return 1;
        }
        return 0;
    }

    /**
     * Codes are 0 MITER, 1 ROUND and 2 BEVEL; any other value falls back to MITER.
     */
    public void setStrokeJoin2(int join) {
        ((Paint) this.owner).setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidth2(float width) {
        ((Paint) this.owner).setStrokeWidth(width);
    }

    /**
     * Only 1 selects STROKE; every other value gives FILL.
     */
    public void setStyle2(int style) {
        ((Paint) this.owner).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * Releases the engine built by the playback constructor and returns state to 0, the value that
     * constructor set.
     */
    @Override
    public void stop() {
        ((PlaybackEngine) this.queue).release();
        this.state = 0;
    }

    /**
     * Progress is written only while state is 2, as position * 100 / duration cut to int and
     * capped at 99; e.g. position 60000 of duration 60000 gives 100, reported as 99, and 30000
     * gives 50. The state itself is returned in every case.
     */
    @Override
    public int getProgress(PositionHolder positionHolder) {
        PlaybackEngine playbackEngine = (PlaybackEngine) this.queue;
        if (this.state == 2) {
            long duration = playbackEngine.getDuration();
            positionHolder.position = Math.min((int) (playbackEngine.getPosition() * 100L / duration), 99);
        }
        return this.state;
    }

    /**
     * Looks up the cameras paired with cameraId in the map built by the camera constructor and
     * returns the first partner that matches the Camera2 id of some CameraInfo in helper; null
     * when cameraId has no pairs or no partner matches.
     */
    public String findCompatibleCamera(String cameraId) {
        HashMap<String, List<String>> map = (HashMap<String, List<String>>) this.extra;
        if (map.containsKey(cameraId)) {
            for (String pairedId : map.get(cameraId)) {
                ArrayList cameraInfos = (ArrayList) this.helper;
                int size = cameraInfos.size();
                int index = 0;
                while (index < size) {
                    Object item = cameraInfos.get(index);
                    index++;
                    CameraInfo implementation = ((CameraInfo) item).getImplementation();
                    // Every entry must wrap a CameraImpl, since the id is read through its link
                    // target below.
                    Checks.checkState("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof CameraImpl);
                    if (pairedId.equals(((CameraImpl) ((CameraImpl) implementation).link.target).cameraId)) {
                        return pairedId;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses one section with table id 2: reads the program number and PCR PID, skips program
     * descriptors, then reads each stream entry's type, PID and descriptors and picks a reader for
     * new PIDs. Finally it initialises those readers, registers them in tsState.sections and drops
     * this parser's own entry.
     */
    @Override
    public void parseSections(ParsableByteArray sectionData) {
        SparseArray streamReaders = (SparseArray) this.extra;
        SparseIntArray streamPids = (SparseIntArray) this.helper;
        BitReader bitReader = (BitReader) this.owner;
        TsState tsState = (TsState) this.queue;
        SparseArray sections = tsState.sections;
        SparseBooleanArray seen = tsState.seen;
        // Sections with any other table id are ignored.
        if (sectionData.readUnsignedByte() != 2) {
            return;
        }
        // The first timestamp adjuster is shared by every stream of this program.
        TimestampAdjuster timestampAdjuster = (TimestampAdjuster) tsState.timestampAdjusters.get(0);
        // The top bit of the flags byte must be set; otherwise the section is ignored.
        if ((sectionData.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the low length byte, and after the program number the version byte and the two
        // section-number bytes.
        sectionData.skipBytes(1);
        int programNumber = sectionData.readUnsignedShort();
        sectionData.skipBytes(3);
        // The PCR PID is the low 13 bits of the next two bytes, after 3 reserved bits, read
        // through the 5-byte scratch buffer.
        sectionData.readBytes(bitReader.data, 0, 2);
        bitReader.setBitPosition(0);
        bitReader.skipBits(3);
        tsState.pcrPid = bitReader.readBits(13);
        sectionData.readBytes(bitReader.data, 0, 2);
        bitReader.setBitPosition(0);
        bitReader.skipBits(4);
        // Program-level descriptors are skipped; their length is the low 12 bits of the next two
        // bytes.
        sectionData.skipBytes(bitReader.readBits(12));
        // Earlier results are cleared so only this section's new streams are set up below.
        streamReaders.clear();
        streamPids.clear();
        // Each stream entry uses 5 header bytes plus its descriptor length; e.g. with 40 bytes
        // left, entries of 5 + 6 and 5 + 0 leave 24 for further entries, and the loop ends once
        // the count reaches 0 or below.
        int bytesLeft = sectionData.bytesLeft();
        while (bytesLeft > 0) {
            // The 5-byte entry header holds an 8-bit type, 3 reserved bits, a 13-bit PID, 4
            // reserved bits and a 12-bit descriptor length.
            sectionData.readBytes(bitReader.data, 0, 5);
            bitReader.setBitPosition(0);
            int streamType = bitReader.readBits(8);
            bitReader.skipBits(3);
            int elementaryPid = bitReader.readBits(13);
            bitReader.skipBits(4);
            int infoLength = bitReader.readBits(12);
            int start = sectionData.position;
            int end = start + infoLength;
            // Stays -1 when no descriptor names a type, which leads to a null reader for types 5
            // and 6.
            int descriptorStreamType = -1;
            String language = null;
            ArrayList<LanguageEntry> entries = null;
            int flags = 0;
            // Walks the descriptors; some of them decide the type of private streams.
            while (sectionData.position < end) {
                int tag = sectionData.readUnsignedByte();
                int length = sectionData.readUnsignedByte();
                int next = sectionData.position + length;
                // A descriptor that runs past the entry stops the walk; setPosition(end) below
                // still moves to the next entry.
                if (next > end) {
                    break;
                }
                // Tag 5 carries a 32-bit format identifier built from two 16-bit reads; only the
                // four listed values set a type.
                if (tag == 5) {
                    long formatIdentifier = ((long) sectionData.readUnsignedShort() << 16) | sectionData.readUnsignedShort();
                    if (formatIdentifier == 1094921523L) {
                        descriptorStreamType = 129;
                    } else if (formatIdentifier == 1161904947L) {
                        descriptorStreamType = 135;
                    } else if (formatIdentifier == 1094921524L) {
                        descriptorStreamType = 172;
                    } else if (formatIdentifier == 1212503619L) {
                        descriptorStreamType = 36;
                    }
                } else if (tag == 106) {
                    descriptorStreamType = 129;
                } else if (tag == 122) {
                    descriptorStreamType = 135;
                } else if (tag != 127) {
                    if (tag == 123) {
                        descriptorStreamType = 138;
                    } else if (tag == 10) {
                        // Tag 10 supplies a trimmed 3-character language followed by one flags
                        // byte.
                        language = sectionData.readString(3, StandardCharsets.UTF_8).trim();
                        flags = sectionData.readUnsignedByte();
                    } else if (tag == 89) {
                        // Tag 89 holds repeated 8-byte records: 3 language characters, one skipped
                        // byte and 4 bytes kept with the language in a LanguageEntry.
                        entries = new ArrayList<>();
                        while (sectionData.position < next) {
                            String entryLanguage = sectionData.readString(3, StandardCharsets.UTF_8).trim();
                            sectionData.readUnsignedByte();
                            byte[] entryBytes = new byte[4];
                            sectionData.readBytes(entryBytes, 0, 4);
                            entries.add(new LanguageEntry(entryBytes, entryLanguage));
                        }
                        descriptorStreamType = 89;
                    } else if (tag == 111) {
                        descriptorStreamType = 257;
                    }
                } else {
                    // Tag 127 reads a sub-tag from its first byte, and only the three listed
                    // sub-tags set a type.
                    int extensionTag = sectionData.readUnsignedByte();
                    if (extensionTag == 21) {
                        descriptorStreamType = 172;
                    } else if (extensionTag == 14) {
                        descriptorStreamType = 136;
                    } else if (extensionTag == 33) {
                        descriptorStreamType = 139;
                    }
                }
                // Skips whatever the branch left unread, so the next descriptor starts at next.
                sectionData.skipBytes(next - sectionData.position);
            }
            sectionData.setPosition(end);
            // The raw descriptor bytes go with the flags and language entries into a
            // DescriptorReader, which the reader constructors below read from.
            byte[] descriptorBytes = Arrays.copyOfRange(sectionData.data, start, end);
            DescriptorReader descriptorReader = new DescriptorReader(0);
            descriptorReader.flags = flags;
            descriptorReader.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
            descriptorReader.data = descriptorBytes;
            // Only types 5 and 6 take their type from the descriptors; every other declared type
            // is kept.
            if (streamType == 6 || streamType == 5) {
                streamType = descriptorStreamType;
            }
            // Adding the 5 header bytes gives the full size of this entry.
            infoLength += 5;
            bytesLeft -= infoLength;
            // A PID set up by an earlier section keeps its reader; only unseen PIDs get a new one.
            if (!seen.get(elementaryPid)) {
                SegmentDecoder segmentDecoder = tsState.decoder;
                Object reader;
                // Unlisted types get a null reader; the PID is still recorded below but no stream
                // is initialised for it.
                switch (streamType) {
                    case 2:
                    case 128:
                        reader = new PesReader(new Ac4Reader(new DataBuffer(segmentDecoder.decode(descriptorReader))));
                        break;
                    case 3:
                    case 4:
                        reader = new PesReader(new Ac3Reader(language, descriptorReader.readInt()));
                        break;
                    case 15:
                        reader = new PesReader(new AdtsReader(descriptorReader.readInt(), language, false));
                        break;
                    case 16:
                        reader = new PesReader(new Mp3Reader(new DataBuffer(segmentDecoder.decode(descriptorReader))));
                        break;
                    case 17:
                        reader = new PesReader(new LpcmReader(language, descriptorReader.readInt()));
                        break;
                    case 21:
                        reader = new PesReader(new DvbSubtitleReader());
                        break;
                    case 27:
                        reader = new PesReader(new H264Reader(new FormatHolder(segmentDecoder.decode(descriptorReader)), false, false));
                        break;
                    case 36:
                        reader = new PesReader(new HevcReader(new FormatHolder(segmentDecoder.decode(descriptorReader))));
                        break;
                    case 45:
                        reader = new PesReader(new MetadataReader());
                        break;
                    case 89:
                        reader = new PesReader(new DvbSubtitleReader((List) descriptorReader.entries));
                        break;
                    case 129:
                    case 135:
                        reader = new PesReader(new Id3Reader(language, descriptorReader.readInt(), 0));
                        break;
                    case 134:
                        reader = new SectionPassthroughReader(new FormatHolder("application/x-scte35"));
                        break;
                    case 136:
                    case 138:
                        reader = new PesReader(new SectionFilter(language, descriptorReader.readInt(), 4096));
                        break;
                    case 139:
                        reader = new PesReader(new SectionFilter(language, descriptorReader.readInt(), 5408));
                        break;
                    case 172:
                        reader = new PesReader(new Id3Reader(language, descriptorReader.readInt(), 1));
                        break;
                    case 257:
                        reader = new SectionPassthroughReader(new FormatHolder("application/vnd.dvb.ait"));
                        break;
                    default:
                        reader = null;
                        break;
                }
                // Each PID is mapped to itself, so keyAt and valueAt below give the same PID.
                streamPids.put(elementaryPid, elementaryPid);
                streamReaders.put(elementaryPid, reader);
            }
        }
        // Walking both arrays by index works because they hold the same keys and both keep their
        // keys sorted, so index i names the same PID in each.
        int size = streamPids.size();
        for (int index = 0; index < size; index++) {
            int keyAt = streamPids.keyAt(index);
            int valueAt = streamPids.valueAt(index);
            // Marking the PID seen here makes later sections skip it at the check above.
            seen.put(keyAt, true);
            tsState.activePids.put(valueAt, true);
            ElementaryStream stream = (ElementaryStream) streamReaders.valueAt(index);
            if (stream != null) {
                stream.init(timestampAdjuster, tsState.output, new SectionConfig(programNumber, keyAt, 8192));
                sections.put(valueAt, stream);
            }
        }
        // Removes the entry for this parser's own PID, held in state, from sections.
        sections.remove(this.state);
        tsState.sequence = 0;
        tsState.output.build();
        tsState.started = true;
    }

    /**
     * Puts the format's language under key 1 and its label under key 2, leaving out whichever is
     * null, and returns what the DescriptorReader builds.
     */
    @Override
    public ReadOnlyMap buildFormat() {
        DescriptorReader descriptorReader = new DescriptorReader(4, 5);
        FormatHolder formatHolder = (FormatHolder) this.helper;
        String language = (String) formatHolder.language;
        if (language != null) {
            descriptorReader.put(1, language);
        }
        String label = (String) formatHolder.label;
        if (label != null) {
            descriptorReader.put(2, label);
        }
        return descriptorReader.build();
    }

    /**
     * Scales the profile's bitrate range with StreamCopy.scaleBitrate from the config's and the
     * target spec's sample rates and channel counts plus the config's encoding, then fills an
     * AudioFormatBuilder with the MIME type from owner, the spec's channel count and sample rate,
     * and the uptime clock.
     */
    @Override
    public Object get() {
        Logger2.debug("AudioEncAdPrflRslvr", "Using resolved AUDIO bitrate from AudioProfile");
        Range bitrateRange = ((AudioProfile) this.extra).bitrateRange;
        AudioConfig audioConfig = (AudioConfig) this.queue;
        int sampleRate = audioConfig.sampleRate;
        AudioSpec audioSpec = (AudioSpec) this.helper;
        int resolvedBitrate = StreamCopy.scaleBitrate(sampleRate, audioSpec.channelCount, audioConfig.channelCount, audioSpec.sampleRate, audioConfig.encoding, bitrateRange);
        AudioFormatBuilder audioFormatBuilder = new AudioFormatBuilder();
        audioFormatBuilder.max_input_size = -1;
        audioFormatBuilder.mimeType = (String) this.owner;
        audioFormatBuilder.max_input_size = this.state;
        audioFormatBuilder.clockType = ClockType.UPTIME;
        audioFormatBuilder.channelCount = audioSpec.channelCount;
        audioFormatBuilder.sampleRate = audioSpec.sampleRate;
        audioFormatBuilder.encoding = resolvedBitrate;
        return audioFormatBuilder.build();
    }

    /**
     * Wraps the configured MediaItem in a one-element list, replaces the engine's sources with it
     * and prepares the engine; state 1 records that preparation was started.
     */
    @Override
    public void start() {
        PlaybackEngine playbackEngine = (PlaybackEngine) this.queue;
        MediaItem mediaItem = ((MediaSourceConfig) this.extra).mediaItem;
        SingleItemList mediaItems = ReadOnlyList.of(mediaItem);
        playbackEngine.beginUpdate();
        ArrayList sources = playbackEngine.createSources(mediaItems);
        playbackEngine.beginUpdate();
        playbackEngine.setSources(sources, -1, -9223372036854775807L, true);
        playbackEngine.prepare();
        this.state = 1;
    }

    /**
     * state counts free slots: while positive, the event is posted at once as a StartRunnable and
     * one slot is used; at zero it waits in the queue as an (event, time) pair.
     */
    public synchronized void submitOrQueue(PlaybackEvent playbackEvent, long timeUs) {
        if (this.state > 0) {
            ((PostingHandler) this.helper).post(new StartRunnable(this, playbackEvent, timeUs), true);
            this.state--;
        } else {
            ((ArrayDeque) this.queue).add(Pair.create(playbackEvent, timeUs));
        }
    }

    /**
     * Drops waiting events and free slots together, so the next submitOrQueue call queues until
     * processQueue frees a slot.
     */
    @Override
    public synchronized void reset() {
        this.state = 0;
        ((ArrayDeque) this.queue).clear();
    }

    /**
     * An empty queue returns one slot to state; otherwise the oldest pair is posted in its place
     * and state is unchanged. E.g. from state 0, a call on an empty queue makes state 1, so the
     * next submit posts directly.
     */
    @Override
    public synchronized void processQueue() {
        Pair pair = (Pair) ((ArrayDeque) this.queue).poll();
        if (pair == null) {
            this.state++;
            return;
        }
        ((PostingHandler) this.helper).post(new PairRunnable(this, 3, pair), true);
        // If the next pair is the end marker added by enqueueStop, the release callback is posted
        // right after the last real event and the marker is removed.
        Pair pair2 = (Pair) ((ArrayDeque) this.queue).peek();
        if (pair2 != null && ((Long) pair2.second).longValue() == Long.MIN_VALUE) {
            ((PostingHandler) this.helper).post(new ProgressCallback((ReleaseCallback) this.extra, 1), true);
            ((ArrayDeque) this.queue).remove();
        }
    }

    /**
     * With events still waiting, the release is put behind them; with none, it is posted at once.
     */
    public synchronized void enqueueStop() {
        if (!((ArrayDeque) this.queue).isEmpty()) {
            // Long.MIN_VALUE marks the end of the queued events.
            ((ArrayDeque) this.queue).add(Pair.create(PlaybackEvent.NONE, Long.MIN_VALUE));
        } else {
            ((PostingHandler) this.helper).post(new ProgressCallback((ReleaseCallback) this.extra, 1), true);
        }
    }

    @Override
    public void onEvent(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, SectionConfig sectionConfig) {
        // Nothing to set up.
    }

    /**
     * state starts at 0, so the first submitted event waits until processQueue frees a slot.
     */
    public StreamSession(FrameListener frameListener, ReleaseCallback releaseCallback, PostingHandler postingHandler) {
        this.owner = frameListener;
        this.extra = releaseCallback;
        this.helper = postingHandler;
        this.queue = new ArrayDeque<>();
    }

    /**
     * state keeps the PID this parser reads so parseSections can remove its own entry; the 5-byte
     * BitReader buffer is reused for every fixed-size field.
     */
    public StreamSession(TsState tsState, int pid) {
        this.queue = tsState;
        this.owner = new BitReader(5, new byte[5]);
        this.extra = new SparseArray<>();
        this.helper = new SparseIntArray();
        this.state = pid;
    }

    public StreamSession(DataSourceBase dataSourceBase, ByteSource byteSource, byte[] bytes, FormatList[] formatLists, int count) {
        this.owner = dataSourceBase;
        this.extra = byteSource;
        this.helper = bytes;
        this.queue = formatLists;
        this.state = count;
    }

    public StreamSession(String mimeType, int mediaType, AudioProfile audioProfile, AudioSpec targetSpec, AudioConfig clock) {
        this.owner = mimeType;
        this.state = mediaType;
        this.extra = audioProfile;
        this.helper = targetSpec;
        this.queue = clock;
    }

    /**
     * Builds the concurrent-camera pairing: each reported id set of two or more ids contributes
     * its first two in iteration order, if both are backward compatible. Each id then lists its
     * partner in the map in extra, and the pair is recorded as a set in queue.
     */
    public StreamSession(CameraManagerCompat cameraManagerCompat) {
        this.state = 0;
        HashMap<String, List<String>> hashMap = new HashMap<>();
        this.extra = hashMap;
        this.queue = new HashSet<>();
        this.owner = new ArrayList<>();
        this.helper = new ArrayList<>();
        Set<Set<String>> cameraIdSets = new HashSet<>();
        // A failed query is only logged; the empty default set leaves the map empty.
        try {
            cameraIdSets = cameraManagerCompat.delegate.getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            Logger2.error("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        for (Set<String> set : cameraIdSets) {
            ArrayList<String> arrayList = new ArrayList<>(set);
            if (arrayList.size() >= 2) {
                String firstId = arrayList.get(0);
                String secondId = arrayList.get(1);
                try {
                    if (CameraUtil.isBackwardCompatible(firstId, cameraManagerCompat) && CameraUtil.isBackwardCompatible(secondId, cameraManagerCompat)) {
                        ((HashSet) this.queue).add(new HashSet<>(Arrays.asList(firstId, secondId)));
                        // An id in several pairs collects every partner, e.g. pairs (A, B) and (A,
                        // C) give A a list holding B and C.
                        if (!hashMap.containsKey(firstId)) {
                            hashMap.put(firstId, new ArrayList<>());
                        }
                        if (!hashMap.containsKey(secondId)) {
                            hashMap.put(secondId, new ArrayList<>());
                        }
                        ((List) hashMap.get(firstId)).add(arrayList.get(1));
                        ((List) hashMap.get(secondId)).add(arrayList.get(0));
                    }
                } catch (BackwardCompatException e) {
                    // An incompatible pair is logged and skipped, and the remaining sets are still
                    // processed.
                    Logger2.debug("Camera2CameraCoordinator", "Concurrent camera id pair: (" + firstId + ", " + secondId + ") is not backward compatible");
                }
            }
        }
    }

    /**
     * Builds the PlaybackEngine from a track selector forced to the highest supported bitrate, a
     * load control made with 250 and 500, a Factory around a TsSession, the given extractor source
     * and the given looper. The engine is kept in queue, and a ListenerCallback ties its events to
     * this session and sessionListener.
     */
    public StreamSession(Context context, MediaSourceConfig mediaSourceConfig, ExtractorSource extractorSource, MediaSource mediaSource, int flags, Looper looper, SessionListener sessionListener, ClockOption clockOption) {
        this.owner = context;
        this.extra = mediaSourceConfig;
        FormatHolder formatHolder = new FormatHolder(mediaSource, 18);
        this.helper = formatHolder;
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(context);
        ParamsBuilder paramsBuilder = new ParamsBuilder(context);
        paramsBuilder.forceHighestSupportedBitrate = true;
        paramsBuilder.exceedAudioConstraintsIfNecessary = false;
        TrackSelectorParams params = new TrackSelectorParams(paramsBuilder);
        defaultTrackSelector.setParameters(params);
        // Reads the selector's current parameters under its lock, merges params onto them and
        // applies the result.
        TrackSelectorParams currentParameters;
        synchronized (defaultTrackSelector.lock) {
            currentParameters = defaultTrackSelector.parameters;
        }
        ParamsBuilder mergedBuilder = new ParamsBuilder(currentParameters);
        mergedBuilder.applyFrom(params);
        defaultTrackSelector.setParameters(new TrackSelectorParams(mergedBuilder));
        // These calls check the fixed buffer durations, each against the value named second,
        // before the LoadControl is made.
        LoadControl.validate(250, 0, "bufferForPlaybackMs", "0");
        LoadControl.validate(500, 0, "bufferForPlaybackAfterRebufferMs", "0");
        LoadControl.validate(50000, 250, "minBufferMs", "bufferForPlaybackMs");
        LoadControl.validate(50000, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        LoadControl.validate(50000, 50000, "maxBufferMs", "minBufferMs");
        DefaultAllocator defaultAllocator = new DefaultAllocator();
        LoadControl loadControl = new LoadControl(defaultAllocator, 250, 500);
        boolean isLive = mediaSourceConfig.isLive;
        boolean enabled = mediaSourceConfig.enabled;
        TsSession tsSession = new TsSession(isLive, enabled, formatHolder, flags, sessionListener);
        Factory factory = new Factory(tsSession, 3);
        ServiceFactory serviceFactory = new ServiceFactory(context, 1);
        PlayerBuilder playerBuilder = new PlayerBuilder(context, factory, serviceFactory);
        // Every assignment is preceded by checkState(!built), so configuring the builder after
        // build fails.
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.mediaSourceFactory = new Factory(extractorSource, 2);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.bandwidthMeterFactory = new Factory(defaultTrackSelector, 1);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.loadControlFactory = new Factory(loadControl, 0);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.looper = looper;
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.useLazyPreparation = false;
        // When Util.needsLongTimeouts reports true, the detach-surface timeout is 5000 ms instead
        // of 500 ms.
        long timeoutMs = Util.needsLongTimeouts() ? 5000L : 500L;
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.detachSurfaceTimeoutMs = timeoutMs;
        if (mediaSource instanceof ExtractorSettings) {
            Assertions.checkState(!playerBuilder.built);
        }
        // Only a non-default clock option replaces the builder's clock.
        if (clockOption != ClockOption.DEFAULT) {
            Assertions.checkState(!playerBuilder.built);
            playerBuilder.clock = clockOption;
        }
        PlaybackEngine playbackEngine = playerBuilder.build();
        this.queue = playbackEngine;
        ListenerCallback listenerCallback = new ListenerCallback(this, sessionListener);
        playbackEngine.listeners.add(listenerCallback);
        // Set to 0 until start sets 1.
        this.state = 0;
    }
}
