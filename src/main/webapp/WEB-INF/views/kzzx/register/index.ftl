<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>系统注册</title></head>
<body><h1>系统注册</h1></body>
</html>
