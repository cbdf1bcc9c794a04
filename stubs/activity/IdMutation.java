// Adapter: androidx.activity.ComponentActivity under its renamed name (MainActivity extends it).
package activity;

import androidx.activity.ComponentActivity;

public class IdMutation extends ComponentActivity {
}
