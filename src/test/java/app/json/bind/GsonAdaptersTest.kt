/*
 * Exercises the app's Gson adapters: the reflective factory, the java.sql date and time adapters,
 * and LazyTypeAdapter. The shared gson sends only Person, Pet and Clash to the reflective factory;
 * every other type keeps Gson's built-in adapters.
 */
package app.json.bind

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat

/**
 * Covers an alternate JSON name, a field typed Any, and nullable java.sql fields that Gson omits
 * when null.
 */
class Person {
    @SerializedName(value = "name", alternate = ["fullName"])
    var name: String? = null
    /**
     * A primitive that defaults to 0, so it is always written, as the date test's expected JSON
     * shows.
     */
    var age: Int = 0
    var extra: Any? = null
    var born: java.sql.Date? = null
    var wake: java.sql.Time? = null
}

class Pet(var nickname: String)

/**
 * Both fields claim the JSON name x, which the reflective factory refuses when it builds the
 * adapter.
 */
class Clash {
    @SerializedName("x")
    var first = 1
    @SerializedName("x")
    var second = 2
}

class Money(var cents: Long)

class GsonAdaptersTest {
    private val constructors = ConstructorConstructor(emptyMap())
    /**
     * IDENTITY keeps the Kotlin property names as JSON keys; the annotation factory covers fields
     * marked with JsonAdapter.
     */
    private val reflective = ReflectiveTypeAdapterFactory(
        constructors, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT, JsonAdapterAnnotationTypeAdapterFactory(constructors)
    )

    /** The app's reflective factory serves the test's classes; Gson keeps its own for the rest. */
    private val ownClasses = object : TypeAdapterFactory {
        // Returning null for any other type lets Gson try its later factories and built-ins.
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
            if (type.rawType in setOf(Person::class.java, Pet::class.java, Clash::class.java)) reflective.create(gson, type) else null
    }

    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(ownClasses)
        .registerTypeAdapterFactory(SqlDateTypeAdapter.FACTORY)
        .registerTypeAdapterFactory(SqlTimeTypeAdapter.FACTORY)
        .create()

    @Test
    fun readsAlternatesButWritesTheNameAndWritesObjectsByTheirRuntimeType() {
        val person = gson.fromJson("""{"fullName":"Ann","age":3}""", Person::class.java)
        assertEquals("Ann", person.name)
        assertEquals(3, person.age)

        person.extra = Pet("Rex")
        // extra is declared Any but is written with Pet's fields, and the null born and wake are
        // left out.
        assertEquals("""{"name":"Ann","age":3,"extra":{"nickname":"Rex"}}""", gson.toJson(person))
        assertNull(gson.fromJson("null", Person::class.java))
        assertEquals("null", gson.toJson(null, Person::class.java))
    }

    @Test
    fun twoFieldsUnderOneNameAreRefused() {
        val error = assertThrows(IllegalArgumentException::class.java) { gson.toJson(Clash()) }
        assertTrue(error.message!!.contains("declares multiple JSON fields named x"))
    }

    @Test
    fun datesAndTimesKeepTheirFormats() {
        val person = Person().apply {
            born = java.sql.Date.valueOf("2020-01-02")
            wake = java.sql.Time.valueOf("07:30:00")
        }
        val json = gson.toJson(person)
        val born = SimpleDateFormat("MMM d, yyyy").format(person.born)
        val wake = SimpleDateFormat("hh:mm:ss a").format(person.wake)
        assertEquals("""{"age":0,"born":"$born","wake":"$wake"}""", json)
        val read = gson.fromJson(json, Person::class.java)
        // Compared as text, so only the day and the time of day must survive the round trip.
        assertEquals(person.born.toString(), read.born.toString())
        assertEquals(person.wake.toString(), read.wake.toString())

        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("""{"born":"yesterday"}""", Person::class.java) }
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("""{"wake":"soon"}""", Person::class.java) }
    }

    @Test
    fun theLazyAdapterUsesItsSerializersOrHandsOnToTheNextAdapter() {
        // Writes cents as whole units, a dot and the remainder: 1234 / 100 = 12 and 1234 % 100 =
        // 34, giving 12.34.
        val serializer = JsonSerializer<Money> { money, _, context -> context.serialize("${money.cents / 100}.${money.cents % 100}") }
        // Reads by deleting the dot, so 12.34 becomes 1234 cents.
        val deserializer = JsonDeserializer { json, _, _ -> Money(json.asString.replace(".", "").toLong()) }
        val money = TypeToken.get(Money::class.java)
        val adapters = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = when (type.rawType) {
                // The factory passes itself as the last argument so the lazy adapter can find the
                // adapter that comes after it.
                Money::class.java -> LazyTypeAdapter(serializer, deserializer, gson, money, this) as TypeAdapter<T>
                else -> null
            }
        }
        val withBoth = GsonBuilder().registerTypeAdapterFactory(adapters).create()
        assertEquals("\"12.34\"", withBoth.toJson(Money(1234)))
        assertEquals(1234L, withBoth.fromJson("\"12.34\"", Money::class.java).cents)
        assertNull(withBoth.fromJson("null", Money::class.java))

        val writeOnly = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = when (type.rawType) {
                // With no deserializer, reading must hand on to the next adapter, Gson's
                // reflective one, which reads the cents field directly.
                Money::class.java -> LazyTypeAdapter(serializer, null, gson, money, this) as TypeAdapter<T>
                else -> null
            }
        }
        assertEquals(1234L, GsonBuilder().registerTypeAdapterFactory(writeOnly).create().fromJson("""{"cents":1234}""", Money::class.java).cents)
        // Writing still goes through the serializer, giving the primitive 12.34.
        assertEquals(JsonPrimitive("12.34"), GsonBuilder().registerTypeAdapterFactory(writeOnly).create().toJsonTree(Money(1234)))
    }
}
